/*
 * Collects the view model's error flow into an ErrorCollector for the fragment.
 */
package ixvelio.app.remove.screen.removebg.editbackground

class ErrorFlowCollector(
    private val fragment: EditBackgroundFragment
) {
    suspend operator fun invoke(): Nothing {
        val errorFlow = fragment.viewModel().errors
        // On this flow type, collect returns Nothing, so the call ends only by cancellation or an
        // exception.
        errorFlow.collect(ErrorCollector(fragment))
    }
}
