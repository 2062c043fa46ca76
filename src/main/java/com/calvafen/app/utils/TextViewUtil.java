/*
 * Fills a TextView with two or three strings joined together, each piece shown in its own
 * foreground colour.
 */
package com.calvafen.app.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextViewUtil {

	public static void setTextViewColor(int color1, int color2, TextView tvst,
			String text1, String text2) {
		// Spans are placed by cumulative length: text1 "Total: " (7 chars) and text2 "12" give
		// colour1 on 0–7 and colour2 on 7–9; all strings must be non-null.
		int length1 = text1.length();
		String text = text1 + text2;
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
		ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
		builder.setSpan(colorSpan1, 0, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// INCLUSIVE_EXCLUSIVE means text later inserted at a span's start takes that span's
		// colour; the first span is exclusive at both ends.
		builder.setSpan(colorSpan2, length1, length1 + text2.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvst.setText(builder);
	}

	public static void setTextViewColor(int color1, int color2, int color3,
			TextView tvst, String text1, String text2, String text3) {
		int length1 = text1.length();
		int length2 = text2.length();
		String text = text1 + text2 + text3;
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
		ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
		ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(color3);
		builder.setSpan(colorSpan1, 0, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(colorSpan2, length1, length1 + length2,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// The third span starts where the second ends, after both earlier lengths.
		builder.setSpan(colorSpan3, length1 + length2, length1 + length2
				+ text3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvst.setText(builder);
	}

}
