package app.selection.request;

/**
 * The language has changed: screens set their texts again.
 */
public final class ReloadLanguageEvent {}
