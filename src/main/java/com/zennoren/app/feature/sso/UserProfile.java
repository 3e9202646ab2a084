/*
 * Holds the registration answers in one instance for the whole process; each step fills it through
 * the setters, and later steps read the values back. Nothing here clears the fields, so values
 * from an earlier sign-up stay until they are overwritten.
 */
package com.zennoren.app.feature.sso;

import com.valnedor.mobilesso.MCMobileSSOUserGender;

import java.util.Date;

/**
 * What the registration steps collect (e-mail and password, names and gender, date of birth and
 * opt-ins) until the last step signs the user up. One per process.
 */
public class UserProfile {
    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * the same fields.
     */
    private static final UserProfile INSTANCE = new UserProfile();

    private String username;
    private String password;
    private String firstName;
    private String lastName;
    private MCMobileSSOUserGender gender;
    /**
     * Null until set; the Date passed in is stored as it is, not copied.
     */
    private Date dob;
    private String optIn;

    public static UserProfile getInstance() {
        return INSTANCE;
    }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public MCMobileSSOUserGender getGender() { return gender; }
    public void setGender(MCMobileSSOUserGender gender) { this.gender = gender; }
    public Date getDob() { return dob; }
    public void setDob(Date dob) { this.dob = dob; }
    public String getOptIn() { return optIn; }
    public void setOptIn(String optIn) { this.optIn = optIn; }
}
