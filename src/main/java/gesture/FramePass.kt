package gesture

/**
 * The passes an input frame goes through, in order: parents before children, then children before
 * parents, then a last look for anything left unconsumed.
 */
enum class FramePass {
    Initial,
    Main,
    Final
}
