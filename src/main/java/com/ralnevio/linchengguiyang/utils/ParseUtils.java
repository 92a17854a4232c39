/*
 * Loads three lists of option entries from compiled XML resources: rent ranges from R.xml.rent,
 * room types from R.xml.room and sources from R.xml.from. Each method opens its own parser and
 * walks the events once. A start tag with the wanted element name creates an entity filled from
 * its attributes by position, and the matching end tag appends that entity to the list. Other
 * elements are passed over. The list is returned when the document ends, or in whatever state it
 * had reached once a parse or I/O error has been printed.
 */
package com.ralnevio.linchengguiyang.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.house.HouseRentEntity;
import com.ralnevio.linchengguiyang.data.house.HouseSortEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseUtils {
    /**
     * Each rent element supplies its title, maximum rent and minimum rent as attributes 0, 1 and
     * 2, in that order. The attribute names are never consulted, so reordering them in the XML
     * swaps the fields.
     */
    public static List<HouseRentEntity> getRentList(Context context) {
        List<HouseRentEntity> rentList = null;
        HouseRentEntity rentEntity = null;
        XmlResourceParser parser = context.getResources().getXml(
                R.xml.rent);
        try {
            parser.next();
            // The loop has no exit condition of its own. 1 is the value of
            // XmlPullParser.END_DOCUMENT, so the check below is the normal way out and returns the
            // finished list.
            for (int eventType = parser.getEventType();; eventType = parser.next()) {
                if (1 == eventType)
                    return rentList;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The list is created only when the START_DOCUMENT event is handled; until
                        // then rentList is null.
                        rentList = new ArrayList<HouseRentEntity>();
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("rent")) {
                            rentEntity = new HouseRentEntity();
                            rentEntity.setTitle(parser
                                    .getAttributeValue(0));
                            rentEntity.setMaxRent(parser
                                    .getAttributeValue(1));
                            rentEntity.setMinRent(parser
                                    .getAttributeValue(2));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("rent"))
                            rentList.add(rentEntity);
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught, because a normal END_DOCUMENT returns from
        // inside the loop.
        return rentList;
    }

    /**
     * Same walk as getRentList, over R.xml.room: each room element yields an entity whose id and
     * name are attributes 0 and 1.
     */
    public static List<HouseSortEntity> getRoomList(Context context) {
        List<HouseSortEntity> roomList = null;
        HouseSortEntity sortEntity = null;
        XmlResourceParser parser = context.getResources().getXml(
                R.xml.room);
        try {
            parser.next();
            for (int eventType = parser.getEventType();; eventType = parser.next()) {
                if (1 == eventType)
                    return roomList;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        roomList = new ArrayList<HouseSortEntity>();
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("room")) {
                            sortEntity = new HouseSortEntity();
                            sortEntity.setId(parser
                                    .getAttributeValue(0));
                            sortEntity.setName(parser
                                    .getAttributeValue(1));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("room"))
                            roomList.add(sortEntity);
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return roomList;
    }

    /**
     * Same walk over R.xml.from for from elements, again taking id and name from attributes 0 and
     * 1.
     */
    public static List<HouseSortEntity> getFromList(Context context) {
        List<HouseSortEntity> fromList = null;
        HouseSortEntity sortEntity = null;
        XmlResourceParser parser = context.getResources().getXml(
                R.xml.from);
        try {
            parser.next();
            for (int eventType = parser.getEventType();; eventType = parser.next()) {
                if (1 == eventType)
                    return fromList;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        fromList = new ArrayList<HouseSortEntity>();
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("from")) {
                            sortEntity = new HouseSortEntity();
                            sortEntity.setId(parser
                                    .getAttributeValue(0));
                            sortEntity.setName(parser
                                    .getAttributeValue(1));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("from"))
                            fromList.add(sortEntity);
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fromList;
    }

}
