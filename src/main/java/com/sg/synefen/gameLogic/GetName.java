/*
 * Builds a random name from two syllables, the second in lower case, followed by a number from 10
 * to 99. For example, "Zen" and "Yu" with 42 give "Zenyu42".
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;

/** 随机取名：字母与数字，最多 11 个字符 */
public class GetName {
	private static final String[] SYLLABLES = { "Ka", "Lo", "Mi", "Ra", "Zen", "Tu", "Sho", "Ne", "Yu", "Bai" };

	public static String getName() {
		return SYLLABLES[MathUtils.random(SYLLABLES.length - 1)]
				+ SYLLABLES[MathUtils.random(SYLLABLES.length - 1)].toLowerCase() + MathUtils.random(10, 99);
	}
}
