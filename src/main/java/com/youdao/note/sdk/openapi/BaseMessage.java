/*
 * Base for messages sent through a Bundle. It holds a numeric message type and a transaction
 * string, and writes both under fixed keys. Subclasses call toBundle and fromBundle here first,
 * then add their own content.
 */
package com.youdao.note.sdk.openapi;

import android.os.Bundle;

public abstract class BaseMessage {
    
    /**
     * Stays 0 until a subclass constructor sets it; handleIntent ignores type 0.
     */
    private int mMsgType = 0;
    protected String mTransaction;
    
    public void setMsgType(int msgType) {
        mMsgType = msgType;
    }
    
    public int getMsgType() {
        return mMsgType;
    }

    public void toBundle(Bundle bundle){
        bundle.putInt("com.yodao.note.openapi.message.type", mMsgType);
        bundle.putString("com.youdao.note.openapi.transaction", mTransaction);
    }
    
    public void fromBundle(Bundle bundle){
        mTransaction = bundle.getString("com.youdao.note.openapi.transaction");
        mMsgType = bundle.getInt("com.yodao.note.openapi.message.type");
    }
    
    public void setTransaction(String transaction) {
        mTransaction = transaction;
    }
    
    public String getTransaction() {
        return mTransaction;
    }
}
