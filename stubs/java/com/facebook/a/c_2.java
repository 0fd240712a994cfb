/*
 * Stand-in for the Facebook SDK's app event (not the real library).
 */
package com.facebook.a;

class c_2 {
}
