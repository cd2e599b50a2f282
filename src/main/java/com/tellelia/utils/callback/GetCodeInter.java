package com.tellelia.utils.callback;

/** Told when the user asks for a verification code. */
public interface GetCodeInter {
    void onGetCode();
}
