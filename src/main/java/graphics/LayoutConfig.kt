package graphics

/**
 * The layout settings that a kind 11 Holder keeps as its payload. No member is read through the
 * holder, so none is declared.
 */
class LayoutConfig
