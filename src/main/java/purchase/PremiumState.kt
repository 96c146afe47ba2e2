/*
 * Result of a purchase: either the single Success object or Failed with a reason.
 */
package purchase

sealed class PremiumState {
    object Success : PremiumState()

    data class Failed(val reason: String) : PremiumState()
}
