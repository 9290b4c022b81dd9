/*
 * Fetches window frame pieces through atlas.o in three tiers, dark, normal and bright, with every
 * array indexed the same way so one tier number picks a matching set. Eight border arrays cover
 * the edges and corners, two nested arrays hold two crack variants per side and tier, and colors
 * holds three a_2.h values in the same index positions.
 */
package app.sprites.ui;

import c.b.a.o.a_2;
import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class WindowSprites {

    public final m[] borderBottoms;
    public final m[] borderBottomLefts;
    public final m[] borderBottomRights;

    public final m[] borderLefts;
    public final m[] borderRights;

    public final m[] borderTops;
    public final m[] borderTopLefts;
    public final m[] borderTopRights;

    /**
     * First index is the tier, second the crack variant, so crackLefts[2][0] comes from
     * windowBrightCrackLeft1.
     */
    public final m[][] crackLefts;
    public final m[][] crackRights;

    /**
     * Built during field initialisation, before the constructor body runs, with one a_2.h value
     * per tier position 0 to 2.
     */
    public final a_2[] colors = new a_2[]{a_2.h("#ffc382"), a_2.h("#ffddba"), a_2.h("#fff3d3")};

    public final m white;

    public WindowSprites(o atlas) {
        borderBottoms = new m[]{
                atlas.o("windowDarkBorderBottom"), atlas.o("windowNormalBorderBottom"), atlas.o("windowBrightBorderBottom")};

        borderBottomLefts = new m[]{
                atlas.o("windowDarkBorderBottomLeft"), atlas.o("windowNormalBorderBottomLeft"), atlas.o("windowBrightBorderBottomLeft")};

        borderBottomRights = new m[]{
                atlas.o("windowDarkBorderBottomRight"), atlas.o("windowNormalBorderBottomRight"), atlas.o("windowBrightBorderBottomRight")};

        borderLefts = new m[]{
                atlas.o("windowDarkBorderLeft"), atlas.o("windowNormalBorderLeft"), atlas.o("windowBrightBorderLeft")};

        borderRights = new m[]{
                atlas.o("windowDarkBorderRight"), atlas.o("windowNormalBorderRight"), atlas.o("windowBrightBorderRight")};

        borderTops = new m[]{
                atlas.o("windowDarkBorderTop"), atlas.o("windowNormalBorderTop"), atlas.o("windowBrightBorderTop")};

        borderTopLefts = new m[]{
                atlas.o("windowDarkBorderTopLeft"), atlas.o("windowNormalBorderTopLeft"), atlas.o("windowBrightBorderTopLeft")};

        borderTopRights = new m[]{
                atlas.o("windowDarkBorderTopRight"), atlas.o("windowNormalBorderTopRight"), atlas.o("windowBrightBorderTopRight")};

        crackLefts = new m[][]{{atlas.o("windowDarkCrackLeft1"), atlas.o("windowDarkCrackLeft2")},
                {atlas.o("windowNormalCrackLeft1"), atlas.o("windowNormalCrackLeft2")},
                {atlas.o("windowBrightCrackLeft1"), atlas.o("windowBrightCrackLeft2")}};

        crackRights = new m[][]{{atlas.o("windowDarkCrackRight1"), atlas.o("windowDarkCrackRight2")},
                {atlas.o("windowNormalCrackRight1"), atlas.o("windowNormalCrackRight2")},
                {atlas.o("windowBrightCrackRight1"), atlas.o("windowBrightCrackRight2")}};

        // Uses the same white name that MenuSprites fetches.
        white = atlas.o("white");
    }
}
