// Stand-in for the download library's Extra (com.download.library, not served): the settings a
// download ran with, handed to the app's download callbacks; the app reads none of them.
package com.download.library;

public class Extra {
}
