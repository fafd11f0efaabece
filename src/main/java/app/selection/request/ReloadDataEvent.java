package app.selection.request;

/**
 * Asks every started screen to load its data again.
 */
public final class ReloadDataEvent {}
