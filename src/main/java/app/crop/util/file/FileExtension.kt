package app.crop.util.file

/** File types the crop screen writes, with their file name extension. */
enum class FileExtension(val fileExtensionName: String) {
    PNG(".png")
}
