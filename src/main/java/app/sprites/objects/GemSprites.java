/*
 * Builds seven gem shape arrays plus a shine entry, filling every array through atlas.o with the
 * same eight colour names in the same order. A gem is chosen by two coordinates: the array gives
 * the shape and the index gives the colour, so one index means one colour across every shape
 * array.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class GemSprites {

    /**
     * Leaves sit apart from the other shapes but follow the same colour order.
     */
    public final m[] leaves;

    public final m[] triangles;
    public final m[] rhombs;
    public final m[] shields;
    public final m[] hexagons;
    public final m[] octagons;
    public final m[] polygons;

    /**
     * Diamonds keep the same eight-colour order as the shapes above.
     */
    public final m[] diamonds;
    public final m shine;

    public GemSprites(o atlas) {
        // The shine entry is shared by every shape and colour, so it is a single field rather than
        // an array.
        shine = atlas.o("shine");

        // Colour order by index: 0 purple, 1 orange, 2 red, 3 white, 4 greenish, 5 blue, 6 green,
        // 7 gray; for example leaves[5] and hexagons[5] are both blue.
        leaves = new m[]{
                atlas.o("gemLeafPurple"), atlas.o("gemLeafOrange"), atlas.o("gemLeafRed"), atlas.o("gemLeafWhite"),
                atlas.o("gemLeafGreenish"), atlas.o("gemLeafBlue"), atlas.o("gemLeafGreen"), atlas.o("gemLeafGray")};

        triangles = new m[]{
                atlas.o("gemTrianglePurple"), atlas.o("gemTriangleOrange"), atlas.o("gemTriangleRed"), atlas.o("gemTriangleWhite"),
                atlas.o("gemTriangleGreenish"), atlas.o("gemTriangleBlue"), atlas.o("gemTriangleGreen"), atlas.o("gemTriangleGray")};

        rhombs = new m[]{
                atlas.o("gemRhombPurple"), atlas.o("gemRhombOrange"), atlas.o("gemRhombRed"), atlas.o("gemRhombWhite"),
                atlas.o("gemRhombGreenish"), atlas.o("gemRhombBlue"), atlas.o("gemRhombGreen"), atlas.o("gemRhombGray")};

        shields = new m[]{
                atlas.o("gemShieldPurple"), atlas.o("gemShieldOrange"), atlas.o("gemShieldRed"), atlas.o("gemShieldWhite"),
                atlas.o("gemShieldGreenish"), atlas.o("gemShieldBlue"), atlas.o("gemShieldGreen"), atlas.o("gemShieldGray")};

        hexagons = new m[]{
                atlas.o("gemHexagonPurple"), atlas.o("gemHexagonOrange"), atlas.o("gemHexagonRed"), atlas.o("gemHexagonWhite"),
                atlas.o("gemHexagonGreenish"), atlas.o("gemHexagonBlue"), atlas.o("gemHexagonGreen"), atlas.o("gemHexagonGray")};

        octagons = new m[]{
                atlas.o("gemOctagonPurple"), atlas.o("gemOctagonOrange"), atlas.o("gemOctagonRed"), atlas.o("gemOctagonWhite"),
                atlas.o("gemOctagonGreenish"), atlas.o("gemOctagonBlue"), atlas.o("gemOctagonGreen"), atlas.o("gemOctagonGray")};

        polygons = new m[]{
                atlas.o("gemPolygonPurple"), atlas.o("gemPolygonOrange"), atlas.o("gemPolygonRed"), atlas.o("gemPolygonWhite"),
                atlas.o("gemPolygonGreenish"), atlas.o("gemPolygonBlue"), atlas.o("gemPolygonGreen"), atlas.o("gemPolygonGray")};

        // A new colour has to go at the same index in all eight colour arrays to keep the index
        // meaning aligned.
        diamonds = new m[]{
                atlas.o("gemDiamondPurple"), atlas.o("gemDiamondOrange"), atlas.o("gemDiamondRed"), atlas.o("gemDiamondWhite"),
                atlas.o("gemDiamondGreenish"), atlas.o("gemDiamondBlue"), atlas.o("gemDiamondGreen"), atlas.o("gemDiamondGray")};
    }
}
