/*
 * Stand-in for the Play in-app review token (a store service, not rebuilt).
 */
package com.google.android.play.core.review;

public class ReviewInfo {
}
