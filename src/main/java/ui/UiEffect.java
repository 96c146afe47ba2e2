package ui;

// A one-off event a view model hands to its screen.
public interface UiEffect {
}
