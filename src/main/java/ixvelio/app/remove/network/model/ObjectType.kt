package ixvelio.app.remove.network.model

/**
 * Kind of a detected object; the constant names are the server's object_type values, so
 * DetectObjectModel.type is compared with name.
 */
enum class ObjectType {
    /**
     * Constant names are lower case on purpose: renaming one breaks the match with the server
     * value.
     */
    person,
    other
}
