// Plain stand-in for AndroidX's ViewPropertyAnimatorCompat (only named by the pad view).
package viewcompat;

/**
 * Has no members, unlike ViewPropertyAnimatorCompat, which animates its view.
 */
public final class ViewAnimator {
}
