/*
 * Leaf row of the journal tree holding one challenge record: an integer type, a start time and a
 * duration kept as ready-made strings, and a star count. Every field has a setter, so an existing
 * node can be changed in place. It starts expanded, but it never has children.
 */
package sun.umeox.home.ui.node.tree;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class JournalItemNode extends BaseExpandNode {
    private int challengeType;
    private String startTime;
    private String duration;
    private int numberStars;


    public JournalItemNode(int challengeType, String startTime, String duration, int numberStars) {
        this.challengeType = challengeType;
        this.startTime = startTime;
        this.duration = duration;
        this.numberStars = numberStars;
        setExpanded(true);
    }


    public int getChallengeType() {
        return challengeType;
    }


    public String getDuration() {
        return duration;
    }


    public int getNumberStars() {
        return numberStars;
    }


    public String getStartTime() {
        return startTime;
    }

    /**
     * Setters only replace the field; nothing here refreshes a list that is already showing this
     * node.
     */
    public void setChallengeType(int challengeType) {
        this.challengeType = challengeType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setNumberStars(int numberStars) {
        this.numberStars = numberStars;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Always null, so this node is a leaf whatever its expanded flag says.
        return null;
    }
}
