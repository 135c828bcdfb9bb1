/*
 * Builds the display data for one national team: its name, cup membership, star rating and three
 * sprites. The constructor calls the static lookups in turn, and each lookup is a switch over
 * Country. The rating it gets decides which star row getStarSprite cuts. Car and flag sprites are
 * built once per country and kept in two static tables, so every CountryInfo for the same country
 * holds the same Sprite objects, while the star sprite is new for each instance. Flags are cut
 * from the Art.FLAGS texture on a 160 by 100 grid, and cars come from CarsHelper by grid position.
 */
package com.zaldevex.soccar.core.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.assets.CarsHelper;

import java.util.HashMap;

public class CountryInfo
{
    public Country country;
    public String name;
    public boolean inCup;
    /**
     * This is the cached instance from CAR_SPRITE_TABLE, so changing its position or size changes
     * it for every CountryInfo of the same country.
     */
    public Sprite carSprite;
    public Sprite flagSprite;
    /**
     * Unlike the other two sprites, this one is built fresh per instance, so changing it affects
     * no other object.
     */
    public Sprite starSprite;
    /**
     * Comes from getRating, so it lies between 1 and 5; Canada is the only country that gets the
     * default of 1.
     */
    public int rating;

    /**
     * Pixel size of one row of the star sheet; the row for a rating starts at y = (5 - rating) *
     * 75.
     */
    public static final int STAR_WIDTH = 375;
    public static final int STAR_HEIGHT = 75;

    /**
     * Pixel size of one flag cell; cell (x, y) starts at pixel (x * 160, y * 100) in the flag
     * texture.
     */
    public static final int FLAG_WIDTH = 160;
    public static final int FLAG_HEIGHT = 100;

    /**
     * For the first CountryInfo of a country, the sprite lookups cut its car and flag from
     * CarsHelper and Art.textureTable; later ones reuse the cached sprites.
     */
    public CountryInfo(Country c)
    {
        country = c;
        name = getNameOfCountry(c);
        inCup =    checkIsInCup(c);
        carSprite =   getCarSprite(c);
        flagSprite =  getFlagSprite(c);
        // Rating must be set before starSprite, which is derived from it.
        rating =  getRating(c);
        starSprite = getStarSprite(rating);


        // The flag Sprite is the shared cached instance, so this sets the size of the one sprite
        // that every CountryInfo for this country uses.
        flagSprite.setSize(FLAG_WIDTH, FLAG_HEIGHT);
    }


    /**
     * Filled lazily by getFlagSprite and getCarSprite, one entry per country, and never cleared.
     * Because the tables are public and static, an entry put here by other code is returned as it
     * is.
     */
    public static HashMap<Country, Sprite> FLAG_SPRITE_TABLE = new HashMap<Country, Sprite>();
    public static HashMap<Country, Sprite> CAR_SPRITE_TABLE = new HashMap<Country, Sprite>();


    /**
     * Display text comes from getNameOfCountry rather than from these constant names; for example,
     * SAfrica is shown as "South Africa".
     */
    public enum Country
    {
        Belgium,
        Bosnia,
        Croatia,
        England,
        France,
        Germany,
        Greece,
        Italy,
        Netherlands,
        Portugal,
        Russia,
        Spain,
        Switzerland,
        Argentina,
        Brazil,
        Chile,
        Colombia,
        Ecuador,
        Uruguay,
        Costa,
        Honduras,
        Mexico,
        USA,
        Algeria,
        Cameroon,
        Ivory,
        Ghana,
        Nigeria,
        Austraila,
        Iran,
        Japan,
        Korea,
        Ireland,
        SAfrica,
        Canada
    }

    /**
     * Returns true for 32 of the 35 countries and false only for Ireland, Canada and SAfrica. A
     * null argument throws NullPointerException at the switch.
     */
    public static boolean checkIsInCup(Country country)
    {
        switch(country)
        {
            case Bosnia:
            case Greece:
            case Switzerland:
            case Chile:
            case Colombia:
            case Ecuador:
            case Costa:
            case Mexico:
            case USA:
            case Algeria:
            case Cameroon:
            case Ghana:
            case Nigeria:
            case Japan:
            case Korea:
            case Belgium:
            case Croatia:
            case England:
            case France:
            case Italy:
            case Portugal:
            case Russia:
            case Uruguay:
            case Ivory:
            case Germany:
            case Netherlands:
            case Spain:
            case Argentina:
            case Brazil:
            case Iran:
            case Austraila:
            case Honduras:
                return true;

            case Ireland:
            case Canada:
            case SAfrica:
                return false;


        }
        // Reached only by a constant listed in neither group, so a newly added country counts as
        // in the cup until it is listed.
        return true;
    }

    /**
     * Maps each constant to its full display name, for example Costa to "Costa Rica" and Korea to
     * "South Korea". The "?" default is reached only by a constant left out of the switch.
     */
    public static String getNameOfCountry(Country country)
    {
        switch(country)
        {
            case Belgium:
                return "Belgium";
            case Bosnia:
                return "Bosnia & Herzegovina";
            case Croatia:
                return "Croatia";
            case England:
                return "England";
            case France:
                return "France";
            case Germany:
                return "Germany";
            case Greece:
                return "Greece";
            case Italy:
                return "Italy";
            case Netherlands:
                return "Netherlands";
            case Portugal:
                return "Portugal";
            case Russia:
                return "Russia";
            case Spain:
                return "Spain";
            case Switzerland:
                return "Switzerland";
            case Argentina:
                return "Argentina";
            case Brazil:
                return "Brazil";
            case Chile:
                return "Chile";
            case Colombia:
                return "Colombia";
            case Ecuador:
                return "Ecuador";
            case Uruguay:
                return "Uruguay";
            case Costa:
                return "Costa Rica";
            case Honduras:
                return "Honduras";
            case Mexico:
                return "Mexico";
            case USA:
                return "United States";
            case Algeria:
                return "Algeria";
            case Cameroon:
                return "Cameroon";
            case Ivory:
                return "Ivory Coast";
            case Ghana:
                return "Ghana";
            case Nigeria:
                return "Nigeria";
            case Austraila:
                return "Australia";
            case Iran:
                return "Iran";
            case Japan:
                return "Japan";
            case Korea:
                return "South Korea";

            case Ireland:
                return "Ireland";
            case SAfrica:
                return "South Africa";
            case Canada:
                return "Canada";
            default:
                return "?";
        }
    }

    /**
     * The ratings fall into four groups: 5 for Germany, Netherlands, Spain, Argentina and Brazil;
     * 4 for nine teams; 3 for seventeen; and 2 for Honduras, Austraila and Iran. Canada appears in
     * no group, so it gets the default of 1.
     */
    public static int getRating(Country country)
    {
        switch(country)
        {
            case Belgium:
            case Croatia:
            case England:
            case France:
            case Italy:
            case Portugal:
            case Russia:
            case Uruguay:
            case Ivory:
                return 4;
            case Bosnia:
            case Greece:
            case Switzerland:
            case Chile:
            case Colombia:
            case Ecuador:
            case Costa:
            case Mexico:
            case USA:
            case Algeria:
            case Cameroon:
            case Ghana:
            case Nigeria:
            case Japan:
            case Korea:
            case Ireland:
            case SAfrica:
                return 3;
            case Germany:
            case Netherlands:
            case Spain:
            case Argentina:
            case Brazil:
                return 5;
            case Honduras:
            case Austraila:
            case Iran:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Checks CAR_SPRITE_TABLE first and, only on a miss, picks the country's grid position and
     * asks CarsHelper for the sprite. Each country's car is therefore built once, and every later
     * call returns that same object.
     */
    public static Sprite getCarSprite(Country country)
    {
        if(!CAR_SPRITE_TABLE.containsKey(country))
        {
            // These stay at (0, 0) for any constant not named in the switch, which then gets the
            // car at that position.
            int x=0, y=0;
            switch(country)
            {
                case Belgium:
                    x = 6;
                    y = 9;
                    break;
                case Bosnia:
                    x = 4;
                    y = 7;
                    break;
                case Croatia:
                    x = 6;
                    y = 7;
                    break;
                case England:
                    x = 1;
                    y = 4;
                    break;
                case France:
                    x = 3;
                    y = 4;
                    break;
                case Germany:
                    x = 2;
                    y = 5;
                    break;
                case Greece:
                    x = 6;
                    y = 6;
                    break;
                case Italy:
                    x = 3;
                    y = 1;
                    break;
                case Netherlands:
                    x = 1;
                    y = 5;
                    break;
                case Portugal:
                    x = 8;
                    y = 9;
                    break;
                case Russia:
                    x = 2;
                    y = 3;
                    break;
                case Spain:
                    x = 3;
                    y = 6;
                    break;
                case Switzerland:
                    x = 4;
                    y = 4;
                    break;
                case Argentina:
                    x = 2;
                    y = 8;
                    break;
                case Brazil:
                    x = 0;
                    y = 8;
                    break;
                case Chile:
                    x = 2;
                    y = 9;
                    break;
                case Colombia:
                    x = 8;
                    y = 7;
                    break;
                case Ecuador:
                    x = 0;
                    y = 10;
                    break;
                case Uruguay:
                    x = 4;
                    y = 10;
                    break;
                case Costa:
                    x = 2;
                    y = 10;
                    break;
                case Honduras:
                    x = 4;
                    y = 9;
                    break;
                case Mexico:
                    x = 6;
                    y = 10;
                    break;
                case USA:
                    x = 0;
                    y = 6;
                    break;
                case Algeria:
                    x = 8;
                    y = 4;
                    break;
                case Cameroon:
                    x = 8;
                    y = 8;
                    break;
                case Ivory:
                    x = 0;
                    y = 9;
                    break;
                case Ghana:
                    x = 6;
                    y = 8;
                    break;
                case Nigeria:
                    x = 4;
                    y = 8;
                    break;
                case Austraila:
                    x = 6;
                    y = 3;
                    break;
                case Iran:
                    x = 8;
                    y = 6;
                    break;
                case Japan:
                    x = 0;
                    y = 7;
                    break;
                case Korea:
                    x = 2;
                    y = 1;
                    break;
                case Ireland:
                    x = 0;
                    y = 3;
                    break;
                case SAfrica:
                    x = 4;
                    y = 5;
                    break;
                case Canada:
                    x = 8;
                    y = 3;
                    break;
            }

            // Storing before the get lets the single return below serve both the cached and the
            // newly built case.
            CAR_SPRITE_TABLE.put(country, getCarSpriteFromTexture(x, y));
        }

        return CAR_SPRITE_TABLE.get(country);
    }

    /**
     * Uses the same lazy cache as getCarSprite, but cuts the cell straight from the Art.FLAGS
     * texture. Column x is 0 or 1 and row y runs from 0 to 19; for example, Colombia at (1, 0) is
     * the region starting at pixel (160, 0).
     */
    public static Sprite getFlagSprite(Country country)
    {
        if(!FLAG_SPRITE_TABLE.containsKey(country))
        {
            // A constant missing from the switch keeps (0, 0), the cell also used by Ireland.
            int x=0, y=0;
            switch(country)
            {
                case Belgium: x=0; y=10; break;
                case Bosnia:  x=0; y=11; break;
                case Croatia: x=0; y=12; break;
                case England: x=0; y=1; break;
                case France: x=0; y=2; break;
                case Germany: x=0; y=13; break;
                case Greece: x=0; y=14; break;
                case Italy: x=0; y=15; break;
                case Netherlands: x=0; y=3; break;
                case Portugal: x=0; y=16; break;
                case Russia: x=0; y=9; break;
                case Spain: x=0; y=4; break;
                case Switzerland: x=0; y=17; break;
                case Argentina: x=0; y=18; break;
                case Brazil: x=0; y=5; break;
                case Chile: x=0; y=19; break;
                case Colombia: x=1; y=0; break;
                case Ecuador: x=1; y=1; break;
                case Uruguay: x=1; y=2; break;
                case Costa: x=1; y=3; break;
                case Honduras: x=1; y=4; break;
                case Mexico: x=1; y=5; break;
                case USA: x=0; y=6; break;
                case Algeria: x=1; y=6; break;
                case Cameroon: x=1; y=7; break;
                case Ivory: x=1; y=8; break;
                case Ghana: x=1; y=9; break;
                case Nigeria: x=1; y=10; break;
                case Austraila: x=1; y=11; break;
                case Iran: x=1; y=12; break;
                case Japan: x=0; y=8; break;
                case Korea: x=1; y=13; break;
                case Ireland: x=0; y=0; break;
                case SAfrica: x=1; y=14; break;
                case Canada: x=1; y=15; break;
            }

            FLAG_SPRITE_TABLE.put(country, getFlagSpriteFromTexture(x, y));
        }

        return FLAG_SPRITE_TABLE.get(country);
    }

    private static Sprite getFlagSpriteFromTexture(int x, int y)
    {
        // Turns cell indices into a pixel rectangle: Chile at (0, 19) gives source x 0 and source
        // y 19 * 100 = 1900, with size 160 by 100.
        return new Sprite(Art.textureTable.get(Art.FLAGS), x*FLAG_WIDTH, y*FLAG_HEIGHT, FLAG_WIDTH, FLAG_HEIGHT);
    }

    /**
     * Not cached, so each call cuts a new full-width strip. Because getRating returns only 1 to 5,
     * the row index stays between 0 and 4; for example, rating 3 gives row 2, source y 150, and
     * rating 1 gives row 4, source y 300.
     */
    private static Sprite getStarSprite(int rating)
    {
        // Rows in the star sheet run from five stars at the top downwards
        int y = 5 - rating;
        return new Sprite(Art.getSprite(Art.STARS), 0, y*STAR_HEIGHT, STAR_WIDTH, STAR_HEIGHT);
    }

    private static Sprite getCarSpriteFromTexture(int x, int y)
    {
        return CarsHelper.getCarAtLocation(x, y);
    }
}
