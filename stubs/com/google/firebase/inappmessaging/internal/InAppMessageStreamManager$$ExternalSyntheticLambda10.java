// Stand-in for Firebase In-App Messaging's InAppMessageStreamManager$$ExternalSyntheticLambda10 (a type only).
package com.google.firebase.inappmessaging.internal;

public class InAppMessageStreamManager$$ExternalSyntheticLambda10 {
}
