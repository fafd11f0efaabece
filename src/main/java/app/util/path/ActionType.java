package app.util.path;

/** What a NavigationRequest asks MainActivity to open: the select sheet or the more sheet. */
public enum ActionType {
    SELECT, MORE
}
