/*
 * Date header of the journal tree that holds its child node list and starts expanded. It stores a
 * raw date string and works out the label shown to the user on each read through
 * CommonUtils.getDay.
 */
package sun.umeox.home.ui.node.tree;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import sun.umeox.base.util.CommonUtils;
import sun.brasavel.base.util.ContextHolder;
import sun.umeox.home.R;

public class JournalTitleNode extends BaseExpandNode {
    private String mTime;
    private List<BaseNode> childNode;


    public JournalTitleNode(List<BaseNode> childNode, String mTime) {
        this.mTime = mTime;
        this.childNode = childNode;
        setExpanded(true);
    }


    /**
     * Uses the private overload on the stored value, so the raw string is never returned when the
     * day count is 0 or 1.
     */
    public String getTime() {
        return getTime(mTime);
    }

    /**
     * Computed on every call rather than cached, so setTime takes effect on the next read. Any
     * getDay result other than 0 or 1, such as 2 or -1, returns time unchanged.
     */
    private String getTime(String time) {
        long day = CommonUtils.getDay(time);
        if (day == 0) {
            // Depends on ContextHolder supplying a context when this runs.
            return ContextHolder.getContext().getString(R.string.today);
        } else if (day == 1) {
            return ContextHolder.getContext().getString(R.string.home_yestoday);
        } else {
            return time;
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }
}
