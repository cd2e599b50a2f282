/*
 * Parent view contract that takes avatar and nickname strings, with calls to clear the avatar and
 * to submit the profile.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface ProfileView2 extends ParentView {
    void clearAvatar();

    void showAvatar(String encodedPassword);

    void showNickname(String encodedPassword);

    void submitProfile();
}
