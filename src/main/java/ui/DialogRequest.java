/*
 * Only nested subclasses such as Confirmation can be built, because the base is abstract; each
 * request is fixed once made.
 */
package ui;

// A dialog a view model asks its screen to show.
public abstract class DialogRequest {

    // Asks the user to confirm; OK runs effect.
    public static final class Confirmation extends DialogRequest {
        public final UiEffect effect;

        public Confirmation(UiEffect effect) {
            this.effect = effect;
        }
    }
}
