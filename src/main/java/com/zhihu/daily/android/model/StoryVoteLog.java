/*
 * ActiveAndroid table of per-story vote records, holding at most one row per story id because the
 * column is unique.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "story_vote_log")
public class StoryVoteLog extends Model {
    /**
     * A conflicting insert is ignored, so a second save with the same story_id leaves the first
     * row in place.
     */
    @Column(name = "story_id", unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
    private int storyId;

    @Column(name = "vote_status")
    private int voteStatus;

    public static List<StoryVoteLog> getAll() {
        return new Select().from(StoryVoteLog.class).execute();
    }

    public StoryVoteLog() {
    }

    public StoryVoteLog(int storyId, int voteStatus) {
        this.storyId = storyId;
        this.voteStatus = voteStatus;
    }

    public int getStoryId() {
        return storyId;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    /**
     * Toggles the record: if a row for this story exists it is deleted whatever its status, and
     * otherwise this one is saved. Calling it twice for the same story ends with no row.
     */
    public void checkAndSave() {
        StoryVoteLog savedLog = new Select().from(StoryVoteLog.class).where("story_id = ?", storyId).executeSingle();
        if (savedLog != null) {
            savedLog.delete();
        } else {
            save();
        }
    }
}
