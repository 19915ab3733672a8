// Stand-in: the AIR runtime's exception.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
