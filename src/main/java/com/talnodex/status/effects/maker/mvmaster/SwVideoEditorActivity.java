/*
 * Holds static state for the editor: a flag that starts false, a resized video path that starts
 * null, and the tap callback type Click_Adapter.
 */
package com.talnodex.status.effects.maker.mvmaster;

/**
 * What the video editor receives from SwTrim_Video and SwImg_List_Adpter; the editor screen itself
 * is not part of this program.
 */
public class SwVideoEditorActivity {
    public static boolean flag_video = false;
    public static String resized_video_path_final;

    public interface Click_Adapter extends ONclick {
    }
}
