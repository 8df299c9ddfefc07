/*
 * Builds a map of named SpriteDrawers from an XML resource of Image elements, following include
 * elements into other XML resources. A static stack holds every open parser, with the root at the
 * bottom and currentParser on top. An include pushes a new parser, and the end of an included
 * document pops back to the parser that included it. Each Image gets its bitmap from BitmapLoader
 * and a FrameInfo spanning the whole bitmap. Because the stack and current parser are static, two
 * parses must not run at the same time.
 */
package com.solrirel.game.image;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;

import com.solrirel.game.uiframework.DisplayInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Image resource parsing
 */
public class ImageXmlParser {
    /**
     * Invariant: while a parse runs, the top of the stack is currentParser and the root parser is
     * at the bottom.
     */
    private static Stack<XmlResourceParser> parserStack = new Stack<>();
    private static XmlResourceParser currentParser;

    /**
     * Returns the map keyed by each Image's name attribute; a repeated name overwrites the earlier
     * entry. Any exception is logged and makes the method return null. That includes the
     * RuntimeException parseImageElement throws for a single bad image.
     */
    public static Map<String, SpriteDrawer> parseImages(Context context, int resId) {
        try {
            Map<String, SpriteDrawer> mapImage = new HashMap<>();

            currentParser = context.getResources().getXml(resId);
            parserStack.push(currentParser);
            // Moves past START_DOCUMENT so the loop begins at the first real event.
            currentParser.next();

            int token = currentParser.getEventType();

            // the end of an included file returns to the including parser
            while (token != XmlResourceParser.END_DOCUMENT || hasNestedParser()) {
                switch (token) {
                    case XmlResourceParser.START_DOCUMENT:
                        break;
                    case XmlResourceParser.START_TAG: {
                        String nodeName = currentParser.getName();
                        if ("include".equals(nodeName)) {
                            // href must be a resource reference. If it is not, the lookup yields 0
                            // and the include element is skipped. A new parser starts at
                            // START_DOCUMENT, and the next() at the loop's end moves it to its
                            // first tag.
                            int nestedResId = currentParser.getAttributeResourceValue(null, "href", 0);
                            if (nestedResId != 0) {
                                XmlResourceParser nestedParser = context.getResources().getXml(nestedResId);
                                parserStack.push(nestedParser);
                                currentParser = nestedParser;
                            }
                        } else if ("Image".equals(nodeName)) {
                            parseImageElement(currentParser, context, mapImage);
                        }
                    }
                    break;
                    case XmlResourceParser.END_TAG:
                        break;
                    case XmlResourceParser.END_DOCUMENT:
                        // Only an included document's end pops the stack; the root's END_DOCUMENT
                        // ends the loop instead. After the pop, next() resumes the including
                        // parser just after its include tag.
                        if (hasNestedParser()) {
                            XmlResourceParser nestedParser = parserStack.pop();
                            currentParser = parserStack.peek();
                            nestedParser.close();
                        }
                        break;
                    default:
                        break;
                }

                token = currentParser.next();
            }

            return mapImage;
        } catch (Throwable ex) {
            Log.v("JuneGame", "load xml is exception! " + ex.toString());
        } finally {
            // Every parser still open, the root included, is closed and taken off the stack, so
            // the next call starts with an empty one.
            while (!parserStack.isEmpty()) {
                parserStack.pop().close();
            }
        }

        return null;
    }

    /**
     * True while at least one included document is open above the root.
     */
    private static boolean hasNestedParser() {
        return parserStack.size() > 1;
    }

    /**
     * img falls back to name, and id falls back to a drawable looked up by imgName. With no
     * drawable found (id 0) or density at least 320, the asset is tried first; otherwise the
     * resource is tried first. For example, at 240 dpi with a drawable present, the resource is
     * decoded and the asset is used only if that returns null.
     */
    private static void parseImageElement(AttributeSet attrs, Context context, Map<String, SpriteDrawer> mapImage) {
        String name = null;
        int resDpi = DisplayInfo.getInstance().getResourceDpi();
        int densityDpi = DisplayInfo.getInstance().getDensityDpi();
        try {
            FrameInfo frame = new FrameInfo();

            name = attrs.getAttributeValue(null, "name");
            String imgName = attrs.getAttributeValue(null, "img");
            if (TextUtils.isEmpty(imgName)) {
                imgName = name;
            }
            // -1 means the id attribute is absent or not a resource reference. getIdentifier
            // returns 0 when no drawable of that name exists.
            int id = attrs.getAttributeResourceValue(null, "id", -1);
            if (id == -1) {
                id = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
            }
            if (id == 0 || densityDpi >= DisplayMetrics.DENSITY_XHIGH) {
                frame.bitmap = BitmapLoader.loadAssetBitmap(context, imgName, densityDpi);
                if (frame.bitmap == null) {
                    frame.bitmap = BitmapLoader.loadResourceBitmap(context, id, resDpi, densityDpi);
                }
            } else {
                frame.bitmap = BitmapLoader.loadResourceBitmap(context, id, resDpi, densityDpi);
                if (frame.bitmap == null) {
                    frame.bitmap = BitmapLoader.loadAssetBitmap(context, imgName, densityDpi);
                }
            }

            // The frame spans the whole bitmap: a 240x160 bitmap gives left 0, top 0, right 240
            // and bottom 160. If neither source gave a bitmap, the size read throws, and the catch
            // below turns that into a RuntimeException naming the image.
            frame.left = 0;
            frame.top = 0;
            frame.right = frame.bitmap.getWidth();
            frame.bottom = frame.bitmap.getHeight();

            mapImage.put(name, new SpriteDrawer(frame));
        } catch (Throwable ex) {
            Log.v("JuneGame", "parse image is exception! " + ex.toString());
            throw new RuntimeException(name + " image is wrong!" + ex.toString());
        }
    }

}
