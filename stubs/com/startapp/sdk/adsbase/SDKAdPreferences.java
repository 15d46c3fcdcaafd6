// Stand-in for StartApp's SDKAdPreferences: holds age and gender.
package com.startapp.sdk.adsbase;

public class SDKAdPreferences {
    public enum Gender { MALE }

    int age;
    Gender gender;

    public SDKAdPreferences setAge(int age) {
        this.age = age;
        return this;
    }

    public SDKAdPreferences setGender(Gender gender) {
        this.gender = gender;
        return this;
    }
}
