// Stand-in for Firebase Installations' com.google.firebase.installations.AutoValue_InstallationTokenResult (a type only).
package com.google.firebase.installations;

public class AutoValue_InstallationTokenResult {
}
