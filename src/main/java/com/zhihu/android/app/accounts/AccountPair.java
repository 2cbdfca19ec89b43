/*
 * Holds a login token together with the user profile it belongs to. The constructor rejects any
 * pairing whose ids differ.
 */
package com.zhihu.android.app.accounts;

import com.zhihu.android.api.model.People;
import com.zhihu.android.api.model.Token;

public class AccountPair {
    private People people;
    private final Token token;

    public AccountPair(Token token, People people) {
        this.token = token;
        this.people = people;
        // The ids are compared ignoring case. A mismatch throws. A null token or people fails
        // earlier, with a NullPointerException when its field is read.
        if (!this.token.uid.equalsIgnoreCase(this.people.id)) {
            throw new IllegalArgumentException("Token[" + this.token.uid + "] and People" + this.people.id + " is not the same");
        }
    }

    public Token getToken() {
        return this.token;
    }

    public People getPeople() {
        return this.people;
    }
}
