package sun.umeox.home.ui.node.tree;

import java.util.List;

import node.ExpandableNode;
import node.TreeNode;

/**
 * Group header for call items; starts collapsed, so its children stay hidden until it is expanded.
 */
public class CallTitleNode extends ExpandableNode {
    private List<TreeNode> childNode;
    private String title;

    public CallTitleNode(List<TreeNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
        setExpanded(false);
    }

    @Override
    public List<TreeNode> getChildNode() {
        // Returns the list passed to the constructor, which may be null.
        return childNode;
    }

    public String getTitle() {
        return title;
    }
}
