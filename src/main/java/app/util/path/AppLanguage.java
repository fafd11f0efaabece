package app.util.path;

/** The app's languages; the constant's name is what the "language" preference stores. */
public enum AppLanguage {
    English, French, Spanish, Russian, Indonesian, Portuguese, German
}
