// Stand-in for Jetpack Compose.
package node;

public enum E_2 {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
