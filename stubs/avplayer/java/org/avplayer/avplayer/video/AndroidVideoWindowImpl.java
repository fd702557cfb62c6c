/*
 * Stand-in for the avplayer library's video window, which renders the stream into a GLSurfaceView.
 * It renders nothing: it keeps the view, the scale and the render mark that the screens set.
 */
package org.avplayer.avplayer.video;

import android.opengl.GLSurfaceView;

public class AndroidVideoWindowImpl {

	private GLSurfaceView view;
	private double windowsScaletype = 1;
	private int renderMark;

	public AndroidVideoWindowImpl(GLSurfaceView view, Object listener) {
		this.view = view;
	}

	public void init() {
		renderMark = 1;
	}

	public void setWindows_scaletype(double scaletype) {
		windowsScaletype = scaletype;
	}

	/** 0 stops rendering into the view, anything else resumes it. */
	public void set_render_mark(int mark) {
		renderMark = mark;
	}
}
