package app.selection.request;

/**
 * Has no fields; only its type distinguishes this request.
 */
public final class VideoRequest {}
