/*
 * Leaf entry of the message tree that holds an avatar URL and a name for display; it starts
 * collapsed and reports no children.
 */
package sun.umeox.home.ui.node.tree;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class MessageItemNode extends BaseExpandNode {
    private String headURL;
    private String Name;

    public MessageItemNode(String headURL, String name) {
        this.headURL = headURL;
        Name = name;
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null rather than an empty list, so this node never has a child list of its own.
        return null;
    }


    public String getHeadURL() {
        return headURL;
    }

    public String getName() {
        return Name;
    }
}
