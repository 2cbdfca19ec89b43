/*
 * Version 1 note content: a title, a content id, an editable flag and an ordered list of content
 * objects. addObject numbers objects 0, 1, 2 and so on as they are added. toBundle writes the
 * header, the count and, for each object, its type under an index-suffixed key before the object
 * writes its own id-suffixed keys. fromBundle reads the count back and rebuilds each object from
 * its stored type, giving it its index as id so its keys line up.
 */
package com.youdao.note.sdk.openapi;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class YNoteContent extends IYNoteContent {

    private static final String YNOTE_CONTENT_VERSION1_CONTENT_TITLE = "com.youdao.note.openapi.content.title";
    private static final String YNOTE_CONTENT_VERSION1_CONTENT_ID = "com.youdao.note.openapi.content.id";
    private static final String YNOTE_CONTENT_VERSION1_CONTENT_YNOTE_EDITABLE = "com.youdao.note.openapi.content.ynote.editable";
    private static final String YNOTE_CONTENT_VERSION1_CONTENTOBJECT_NUMBER = "com.youdao.note.openapi.content.object.number";
    private static final String YNOTE_CONTENT_VERSION1_CONTENTOBJECT_TYPE = "com.youdao.note.openapi.content.object.type";
    
    /**
     * Objects in insertion order; a position in this list is the index used for its type key.
     */
    private List<YNoteContentObject> mContentObjects;
    /**
     * Number of objects added, which is also the next id to assign. fromBundle loops over this
     * count.
     */
    private int mObjectNum;
    private String mTitle;
    private String mContentId;
    private boolean mYNoteEditable;
    
    public YNoteContent() {
        mContentObjects = new ArrayList<YNoteContentObject>();
        mObjectNum = 0;
        mTitle = "";
        mContentId = "";
        mYNoteEditable = true;
    }
    
    /**
     * Returns false only when adding or numbering throws; the exception is swallowed.
     */
    public synchronized boolean addObject(YNoteContentObject obj) {
        boolean result = false;
        
        try {
            mContentObjects.add(obj);
            // The id equals the object's position in the list, which keeps the type key written by
            // toBundle and the object's own keys on the same suffix.
            obj.setId(mObjectNum);
            ++mObjectNum;
            result = true;
        } catch (Exception e) {
            
        }
        return result;
    }
    
    /**
     * Returns the list itself, so objects added through it are not numbered by addObject.
     */
    public List<YNoteContentObject> getObjects() {
        return mContentObjects;
    }
    
    public void setTitle(String title) {
        mTitle = title;
    }
    
    public String getTitle() {
        return mTitle;
    }
    
    public void setContentId(String contentId) {
        mContentId = contentId;
    }
    
    public String getContentId() {
        return mContentId;
    }
    
    public void setYNoteEditable(boolean editable) {
        mYNoteEditable = editable;
    }
    
    public boolean isYNoteEditable() {
        return mYNoteEditable;
    }
    
    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString(YNOTE_CONTENT_VERSION1_CONTENT_TITLE, mTitle);
        bundle.putString(YNOTE_CONTENT_VERSION1_CONTENT_ID, mContentId);
        bundle.putBoolean(YNOTE_CONTENT_VERSION1_CONTENT_YNOTE_EDITABLE, mYNoteEditable);
        bundle.putInt(YNOTE_CONTENT_VERSION1_CONTENTOBJECT_NUMBER, mObjectNum);
        
        if (null == mContentObjects) {
            return;
        }
        
        // count follows list order. It matches each object's id only when every object came in
        // through addObject on this instance.
        int count = 0;
        for (YNoteContentObject obj : mContentObjects) {
            bundle.putInt(YNOTE_CONTENT_VERSION1_CONTENTOBJECT_TYPE + count, obj.getType());
            obj.toBundle(bundle);
            ++count;
        }
    }
    
    @Override
    public void fromBundle(Bundle bundle) {
        mTitle = bundle.getString(YNOTE_CONTENT_VERSION1_CONTENT_TITLE);
        mContentId = bundle.getString(YNOTE_CONTENT_VERSION1_CONTENT_ID);
        mYNoteEditable = bundle.getBoolean(YNOTE_CONTENT_VERSION1_CONTENT_YNOTE_EDITABLE);
        mObjectNum = bundle.getInt(YNOTE_CONTENT_VERSION1_CONTENTOBJECT_NUMBER);
        
        YNoteContentObject obj = null;
        // Each index is read back with its stored type. For example, number 2 with types 1 and 4
        // rebuilds a plain text object with id 0 and an attachment with id 1.
        for (int i = 0; i < mObjectNum; ++i) {
            // A type missing from the Bundle reads as 0 and, like any unknown type, is skipped.
            // The list can then end up shorter than mObjectNum.
            switch(bundle.getInt(YNOTE_CONTENT_VERSION1_CONTENTOBJECT_TYPE + i)) {
            case 1:
                obj = new YNotePlainTextContent();
                obj.setId(i);
                obj.fromBundle(bundle);
                // Objects are appended to the current list, which is not cleared first.
                mContentObjects.add(obj);
                break;
            case 2:
                obj = new YNoteHtmlTextContent();
                obj.setId(i);
                obj.fromBundle(bundle);
                mContentObjects.add(obj);
                break;
            case 3:
                obj = new YNoteImageContent();
                obj.setId(i);
                obj.fromBundle(bundle);
                mContentObjects.add(obj);
                break;
            case 4:
                obj = new YNoteAttachment();
                obj.setId(i);
                obj.fromBundle(bundle);
                mContentObjects.add(obj);
                break;
            default:
                break;
            }
        }
    }
    
    @Override
    public int getContentVersion() {
        return 1;
    }
}
