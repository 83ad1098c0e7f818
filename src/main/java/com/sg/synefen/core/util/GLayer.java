package com.sg.synefen.core.util;

/**
 * Stage layers, drawn in this order: ui first, most on top.
 */
public enum GLayer {
	ui, top, most
}
