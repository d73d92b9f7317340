// Stand-in for Jetpack Compose (ui.node): TraversableNode.TraverseDescendantsAction under its minified name.
package node;

public enum x0_2 {
    ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal
}
