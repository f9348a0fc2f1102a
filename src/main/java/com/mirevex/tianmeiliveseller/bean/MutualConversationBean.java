/*
 * Pairs two string identifiers, PersonA and PersonB. Each keeps whatever was last set, and nothing
 * relates one to the other.
 */
package com.mirevex.tianmeiliveseller.bean;

public class MutualConversationBean {
    private String PersonA;
    private String PersonB;

    public String getPersonA() {
        return PersonA;
    }

    public void setPersonA(String personA) {
        PersonA = personA;
    }

    public String getPersonB() {
        return PersonB;
    }

    public void setPersonB(String personB) {
        PersonB = personB;
    }
}
