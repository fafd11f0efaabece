package app.selection.request;

/**
 * Native ads have loaded.
 */
public final class NativeAdsLoadedEvent {}
