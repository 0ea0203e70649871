// Stand-in for Firebase App Check's provider factory type (com.google.firebase:firebase-appcheck,
// not served here).
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
