/*
 * The media engine the course video player is given (setMediaInterface(JZMediaIjk.class)). It
 * plays through the JiaoZi player's own engine on the framework MediaPlayer; the player creates
 * it by reflection with the (Jzvd) constructor.
 */
package com.lanvatec.ui.views.CustomMedia;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
