/*
 * Provides static helpers for text selection and hit testing over a text field's layout, and for
 * packing two 32-bit values into one long (first value in the high half, second in the low half).
 * Also covers host canonicalization with its own IPv6 parser, clipboard export that keeps span
 * styles, stream and EXIF byte copying, and several Compose screens. Each screen computes dirty
 * bits from its $changed words. It reads remembered objects back from the composer and rebuilds
 * one only when its change flags are set or the read returns the sentinel j.a. Finally it stores a
 * lambda holding its arguments in the scope returned by r().
 */
package com.bumptech.glide;

import androidx.activity.SystemBarStyle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.appcompat.widget.V_2;
import androidx.compose.foundation.lazy.layout.D_2;
import androidx.compose.foundation.lazy.layout.b0_2;
import androidx.compose.runtime.E_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import arrangement.ContentPadding;
import arrangement.HorizontalArrangement;
import arrangement.VerticalArrangement;

import app.cec.callbacks.ImeiScreenLambda;

import cec.scanning.CecScanContent;
import cec.scanning.CecScanningBody;
import cec.scanning.ClearErrorAction;
import cec.scanning.LaunchMainActivity;

import codeinput.CodeInputBody;

import collections.EmptyItems;

import compat.Api33Impl;
import compat.LocaleHelper;

import composable.ComposableLambdas;

import constraint.ConstraintLayoutScope;
import constraint.ConstraintMeasurer;
import constraint.ConstraintScope;

import constraintlayout.ConstraintInvalidator;
import constraintlayout.ConstraintMeasurePolicy;
import constraintlayout.ConstraintSemantics;

import kotlin.Unit;

import coroutines.ScopeHandle;

import app.lifecycle.ComposeScreenInvoker;
import dialogactions.DismissAction;
import cecpermission.OpenSettingsAction;

import dialogs.AlertDialogs;

import dimens.Checks;

import app.ui.lambdas.DispatchLambda;

import drawscope.DrawHolder;

import enums.entries.EnumEntryListImpl;

import exifio.ExifByteInput;

import exifout.ExifByteOutput;

import font.FontLoader;
import font.FontMatcher;
import font.RelativeArcTo;
import font.SlantValue;
import font.WeightValue;

import functions.ZeroArgFunction;

import geometry.Offset;
import geometry.RoundedBox;
import geometry.TextPosition;

import gestures.FlingBehaviour;
import gestures.Orientation;

import graphics.CanvasHolder;
import graphics.ColorUtils;
import graphics.GraphicsProvider;
import graphics.JobState;
import graphics.PaintHolder;
import graphics.ShadowDefaults;
import graphics.ShapeDefaults;
import graphics.TextIndent;

import grid.GridBeyondBoundsState;
import grid.GridRecomposer;
import grid.GridSlots;
import grid.GridState;
import grid.LazyItemProvider;

import gridmeasure.GridMeasureFactory;

import app.diagno.fragments2.AutomaticGroupFragment;

import okhttp3.internal.Util;

import in.dortavel.cdp.ui.composeScreens.cecScanning.CecScanningViewModel;
import in.dortavel.cdp.ui.main.CecSdkViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import launchers.LauncherFactory;

import locales.LocaleSet;
import locales.LocaleSetImpl;

import lottie.LottieUiState;
import lottie.StringResource;
import lottie.StringUtils3;

import material.ContentColor;
import material.RelativeVerticalTo;

import sync.singleflight.ComposeModifier;
import modifier.EmptyModifier;

import okio.Buffer;

import overscroll.OverscrollHandler;

import permissioneffect.LaunchPermissionEffect;

import permissions.PermissionResultHandler;

import platform.PlatformLocals;
import platform.Request;
import platform.ViewConfig;

import recompose.EffectLambda;

import reflect.FunctionReference;


import selection.InclusionRule;

import semantics.SemanticsConfig;
import semantics.SemanticsKey;
import semantics.SemanticsModifiers;

import app.animation2.AnimationStarter;
import app.animation2.ComposeLottieLambda;
import app.animation2.DelayedAction;

import kotlin.text.StringsKt;

import support.AnimationStateProvider;

import text.AnnotatedRange;
import text.AnnotatedText;
import text.InclusionRules;
import text.RelativeSmoothQuadTo;
import text.SmoothQuadTo;
import text.SpanStyleHolder;
import text.TextLayout;
import text.TextRanges;

import n0.TextFieldState;
import textfield.TextLayoutHolder;

import textstyle.BaselineShift;
import textstyle.Decoration;
import textstyle.Foreground;
import textstyle.GeometricTransform;

import theme.AppTheme;

import uilayout.ComposeLayoutHost;
import uilayout.LayoutNodeMeasurable;
import uilayout.LayoutPolicy;

import unit.Density;
import unit.SmoothCubicTo;

import vision.VisionItem;
import in.dortavel.cec.app.R;

public abstract class f_2 {
   public static CanvasHolder a_3;
   public static PaintHolder b;
   public static DrawHolder c;

   /**
    * Returns the view's parent, or, when getParent gives null, a ViewParent stored under the
    * R.id.tag tag; null when neither exists. A live parent always wins over the tag.
    */
   public static final ViewParent A(View composeView) {
      ViewParent parent = composeView.getParent();
      if (parent != null) {
         return parent;
      }
      // A tag of any other type, or no tag at all, is not cast, so a wrong object stored under
      // this id yields null instead of a ClassCastException.
      Object tag = composeView.getTag(R.id.tag);
      if (tag instanceof ViewParent) {
         return (ViewParent) tag;
      }
      return null;
   }

   /**
    * Returns the packed text range of the current layout that the rectangle covers, split by the
    * given granularity and using the InclusionRules.containsCenter rule.
    */
   public static final long B(TextFieldState state, TextPosition rect, int granularity) {
      InclusionRule inclusionRule = InclusionRules.containsCenter;
      TextLayoutHolder layoutHolder = state.getCurrentHandle();
      RelativeSmoothQuadTo paragraphs;
      if (layoutHolder != null) {
         paragraphs = layoutHolder.layoutResult.multiParagraph;
      } else {
         paragraphs = null;
      }
      LayoutNodeMeasurable coordinates = state.getValidLayout();
      // A missing current layout or missing valid coordinates yields SmoothQuadTo.ZERO instead of
      // null, so callers always get a packed range.
      if (paragraphs != null && coordinates != null) {
         // Translates the rectangle by what windowToLocal gives for the packed origin 0L, that is
         // point (0,0), before asking the paragraphs for the range.
         return paragraphs.rangeForRect(rect.translate(coordinates.windowToLocal(0L)), granularity, inclusionRule);
      }
      return SmoothQuadTo.ZERO;
   }

   /**
    * Maps a single-bit flag to its bit position: 1 gives 0, 2 gives 1, up to 512 giving 9. For
    * example 16 fails the first four tests and lands on index 4. Zero, negatives, values above 512
    * and any value with more than one bit set, such as 3, throw IllegalArgumentException, so
    * callers must pass exactly one of the ten flags.
    */
   public static int C(int type) {
      int index;
      if (type != 1) {
         if (type != 2) {
            if (type != 4) {
               if (type != 8) {
                  if (type != 16) {
                     if (type != 32) {
                        if (type != 64) {
                           if (type != 128) {
                              if (type != 256) {
                                 if (type != 512) {
                                    StringBuilder message = new StringBuilder("type needs to be >= FIRST and <= LAST, type=");
                                    message.append(type);
                                    throw new IllegalArgumentException(message.toString());
                                 }
                                 index = 9;
                              } else {
                                 index = 8;
                              }
                           } else {
                              index = 7;
                           }
                        } else {
                           index = 6;
                        }
                     } else {
                        index = 5;
                     }
                  } else {
                     index = 4;
                  }
               } else {
                  index = 3;
               }
            } else {
               index = 2;
            }
         } else {
            index = 1;
         }
      } else {
         index = 0;
      }

      return index;
   }

   /**
    * True when Character.getType reports a punctuation category: dash (20), start (21), end (22),
    * connector (23), other (24), initial quote (29) or final quote (30). Symbol categories are
    * excluded, so '+' (math symbol) and '$' (currency symbol) give false.
    */
   public static final boolean D(int codePoint) {
      boolean isPunctuation;
      switch(Character.getType(codePoint)) {
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 29:
      case 30:
         isPunctuation = true;
         break;
      default:
         isPunctuation = false;
      }

      return isPunctuation;
   }

   /**
    * Tests that all four corners share one circular radius. The top-left packed radius must have
    * identical bit patterns in its high (x) and low (y) halves, and the other three corners must
    * equal it exactly. The comparison is on raw bits, so x 0.0 with y -0.0 counts as different.
    * Only the corner radii are checked; the box edges play no part.
    */
   public static final boolean E(RoundedBox box) {
      long radius = box.topLeftRadius;
      return radius >>> 32 == (radius & 0xffffffffL) && radius == box.topRightRadius
            && radius == box.bottomRightRadius && radius == box.bottomLeftRadius;
   }

   /**
    * Counts a code point as whitespace when Character.isWhitespace accepts it or when it is 160
    * (U+00A0, no-break space), which Character.isWhitespace rejects.
    */
   public static final boolean F(int codePoint) {
      boolean isWhitespace;
      if (!Character.isWhitespace(codePoint) && codePoint != 160) {
         isWhitespace = false;
      } else {
         isWhitespace = true;
      }

      return isWhitespace;
   }

   /**
    * Narrows F by excluding three cases: Unicode line separators (type 13), paragraph separators
    * (type 14) and code point 10, the line feed. A space or tab gives true and '\n' gives false; a
    * carriage return still passes, since only these three are excluded.
    */
   public static final boolean G(int codePoint) {
      if (F(codePoint)) {
         int type = Character.getType(codePoint);
         if (type != 14 && type != 13 && codePoint != 10) {
            return true;
         }
      }
      return false;
   }

   /**
    * Appends a ShadowGraphicsLayerElement for the elevation and shape. When bit 4 of defaultsMask
    * is set, clip becomes true for any positive elevation; otherwise clip is false.
    * ShadowDefaults.defaultColor is passed for both color arguments.
    */
   public static ComposeModifier K(ComposeModifier composeModifier, final float elevation, final JobState shape, int defaultsMask) {
      boolean clip;
      if ((defaultsMask & 4) != 0) {
         clip = Float.compare(elevation, 0.0F) > 0;
      } else {
         clip = false;
      }

      long shadowColor = ShadowDefaults.defaultColor;
      // Returns the modifier unchanged when elevation is at or below zero and nothing clips.
      // Example: mask 4 with elevation 2 sets clip and appends the element; mask 0 with elevation
      // 0 returns the input. Float.compare orders NaN above every number, so a NaN elevation
      // counts as positive and still appends.
      if (Float.compare(elevation, 0.0F) <= 0 && !clip) {
         return composeModifier;
      }
      return composeModifier.then(new ShadowGraphicsLayerElement(elevation, shape, clip, shadowColor, shadowColor));
   }

   /**
    * Canonicalizes a host string. Input containing ':' is parsed as IPv6, optionally in brackets,
    * and rewritten in compressed hex form, or in dotted form when it maps to IPv4. Any other input
    * goes through IDN.toASCII, is lowercased, and is rejected if it holds control, non-ASCII or
    * reserved URL characters. Returns null for anything it cannot parse or accept.
    */
   public static final String canonicalizeHost(String $this$canonicalizeHost) {
      Intrinsics.checkNotNullParameter($this$canonicalizeHost, "<this>");
      int index = 0;
      boolean containsColon = StringsKt.contains($this$canonicalizeHost, ":", false);
      int longestRunOffset = -1;
      if (containsColon) {
         InetAddress address;
         // Brackets are stripped only when present at both ends; a lone '[' or ']' stays in the
         // text and makes decodeIpv6 fail, which yields null.
         if (StringsKt.startsWith($this$canonicalizeHost, "[", false) && StringsKt.endsWith($this$canonicalizeHost, "]", false)) {
            address = decodeIpv6($this$canonicalizeHost, 1, $this$canonicalizeHost.length() - 1);
         } else {
            address = decodeIpv6($this$canonicalizeHost, 0, $this$canonicalizeHost.length());
         }

         if (address != null) {
            byte[] byteArray = address.getAddress();
            // A 16-byte result is printed as eight 16-bit groups, with the longest run of zero
            // groups replaced by '::'.
            if (byteArray.length == 16) {
               // Find the longest run of zero groups to collapse into "::".
               int longestRunLength = 0;
               int next;
               // The inner loop advances next over consecutive all-zero groups, and the outer step
               // next + 2 then skips the non-zero group that stopped it. Example: for
               // 2001:db8:0:0:0:0:0:1 the run starting at byte 4 stops at byte 14, giving offset 4
               // and length 10.
               for (int start = 0; start < byteArray.length; start = next + 2) {
                  for (next = start; next < 16 && byteArray[next] == 0 && byteArray[next + 1] == 0; next += 2) {
                  }

                  int length = next - start;
                  // A run must span at least 4 bytes (two groups) to be compressed, so a single
                  // zero group prints as 0; the strict '>' keeps the earliest of several equally
                  // long runs.
                  if (length > longestRunLength && length >= 4) {
                     longestRunOffset = start;
                     longestRunLength = length;
                  }
               }

               Buffer buffer = new Buffer();
               while (index < byteArray.length) {
                  // At the run start one ':' is written and the whole run skipped; the ':' written
                  // before the next group then completes '::'. Continuing the example, output is
                  // 2001, :db8, ':', then :1, giving 2001:db8::1. A run at byte 0 works the same
                  // way, so ::1 comes out as ::1.
                  if (index == longestRunOffset) {
                     buffer.writeByte(58);
                     index += longestRunLength;
                     // When the run reaches the end there is no following group to supply the
                     // second colon, so it is written here; bytes of 1:0:0:0:0:0:0:0 print as 1::.
                     if (index == 16) {
                        buffer.writeByte(58);
                     }
                     continue;
                  }
                  if (index > 0) {
                     buffer.writeByte(58);
                  }
                  byte high = byteArray[index];
                  // Joins the two bytes as unsigned values into one 16-bit group and writes it in
                  // hex without leading zeros, so bytes 0x0d and 0xb8 print as db8.
                  buffer.writeHexadecimalUnsignedLong((high & 0xff) << 8 | byteArray[index + 1] & 0xff);
                  index += 2;
               }
               return buffer.readUtf8();
            }

            // A 4-byte address means the text was an IPv4-mapped form, for which
            // InetAddress.getByAddress returns an Inet4Address, and getHostAddress then gives
            // dotted text such as 1.2.3.4. Any other length throws AssertionError.
            if (byteArray.length != 4) {
               throw new AssertionError("Invalid IPv6 address: '" + $this$canonicalizeHost + "'");
            }
            return address.getHostAddress();
         }
      } else {
         try {
            // IDN.toASCII converts internationalized labels to ASCII and throws
            // IllegalArgumentException for labels it rejects; the catch below turns that into a
            // null result.
            String ascii = IDN.toASCII($this$canonicalizeHost);
            Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            // Locale.US keeps lowercasing independent of the device's default locale, whose rules
            // can map 'I' to a dotless i that would not match ASCII host names.
            String lower = ascii.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(locale)");
            // An empty converted host falls through to the final return null.
            if (lower.length() != 0) {
               int length = lower.length();
               int nextIndex;
               for (int i = 0; i < length; i = nextIndex) {
                  nextIndex = i + 1;
                  char ch = lower.charAt(i);
                  // Rejects any char at or below 31 (control characters), at or above 127 (DEL and
                  // non-ASCII), or one of space # % / : ? @ [ backslash ]. One bad character
                  // rejects the whole host, so 'a b.com' fails on its space.
                  if (Intrinsics.compare(ch, 31) <= 0 || Intrinsics.compare(ch, 127) >= 0
                        || StringsKt.indexOf(" #%/:?@[\\]", ch, 0, false) != -1) {
                     return null;
                  }
               }
               return lower;
            }
         } catch (IllegalArgumentException e) {
         }
      }

      // Reached for unparseable IPv6 text, an empty ASCII result, or an IDN failure.
      return null;
   }

   /**
    * Builds a clipboard Request from annotated text. With no span styles the text is used as is.
    * Otherwise each span style's set fields are serialized into a Parcel, Base64-encoded and
    * attached to a SpannableString copy as an Annotation covering the same range, so the styling
    * travels inside a plain-text clip.
    */
   public static final Request M(AnnotatedText annotatedText) {
      List spanStyles = annotatedText.spanStyles;
      List emptyList = EmptyItems.INSTANCE;
      // A null span-style list counts as empty here, and the loop below repeats the same
      // substitution before reading its size.
      List styles = spanStyles == null ? emptyList : spanStyles;
      CharSequence text = annotatedText.text;
      if (!styles.isEmpty()) {
         SpannableString spannable = new SpannableString(text);
         V_2 encoder = new V_2(15);
         // The parcel lives in the encoder's y field; for each span the loop calls q, r and s with
         // the field values and then marshalls y.
         encoder.y = Parcel.obtain();
         if (spanStyles == null) {
            spanStyles = emptyList;
         }

         int size = ((Collection) spanStyles).size();
         for (int i = 0; i < size; i++) {
            AnnotatedRange range = (AnnotatedRange) spanStyles.get(i);
            SpanStyleHolder style = (SpanStyleHolder) range.item;
            int start = range.start;
            int end = range.end;
            ((Parcel) encoder.y).recycle();
            // Each span recycles the previous parcel and obtains a fresh one, so one span's
            // payload never carries bytes from the span before; the first pass recycles the parcel
            // obtained before the loop.
            encoder.y = Parcel.obtain();
            Foreground foreground = style.foreground;
            long background = style.background;
            long letterSpacing = style.letterSpacing;
            long fontSize = style.fontSize;
            long foregroundColor = foreground.color();
            long unspecifiedColor = ColorUtils.unspecified;
            // Each optional field below has the same shape: its tag number (1 to 12) is passed to
            // q, then its payload. A foreground color other than ColorUtils.unspecified becomes
            // tag 1 followed by the color as a long.
            if (!ColorUtils.equalsColor(foregroundColor, unspecifiedColor)) {
               encoder.q((byte) 1);
               long color = style.foreground.color();
               ((Parcel) encoder.y).writeLong(color);
            }

            long unspecifiedUnit = SmoothCubicTo.unspecified;
            boolean fontSizeUnspecified = SmoothCubicTo.isSame(fontSize, unspecifiedUnit);
            // synthesisCode starts at 2, which is what a fontSynthesis value of 1 ends up writing,
            // since that case assigns nothing.
            int synthesisCode = 2;
            if (!fontSizeUnspecified) {
               encoder.q((byte) 2);
               encoder.s(fontSize);
            }

            WeightValue fontWeight = style.fontWeight;
            if (fontWeight != null) {
               encoder.q((byte) 3);
               int weight = fontWeight.weight;
               ((Parcel) encoder.y).writeInt(weight);
            }

            SlantValue fontStyle = style.fontStyle;
            if (fontStyle != null) {
               int value = fontStyle.value;
               encoder.q((byte) 4);
               // Passes 1 only when the style value is exactly 1, and 0 for every other value.
               encoder.q(value == 0 || value != 1 ? (byte) 0 : (byte) 1);
            }

            RelativeArcTo fontSynthesis = style.fontSynthesis;
            if (fontSynthesis != null) {
               int value = fontSynthesis.value;
               encoder.q((byte) 5);
               // Maps fontSynthesis values to codes: 0 gives 0, 65535 gives 1, 1 keeps the default
               // 2, 2 gives 3, and any other value gives 0. For example a value of 2 passes tag 5
               // and then 3.
               if (value != 0) {
                  if (value == 65535) {
                     synthesisCode = 1;
                  } else if (value != 1) {
                     if (value == 2) {
                        synthesisCode = 3;
                     } else {
                        synthesisCode = 0;
                     }
                  }
               } else {
                  synthesisCode = 0;
               }
               encoder.q((byte) synthesisCode);
            }

            String fontFeatureSettings = style.fontFeatureSettings;
            if (fontFeatureSettings != null) {
               encoder.q((byte) 6);
               ((Parcel) encoder.y).writeString(fontFeatureSettings);
            }

            // Letter spacing uses the same unspecified check as font size, and its value goes
            // through s like the size, under tag 7.
            if (!SmoothCubicTo.isSame(letterSpacing, unspecifiedUnit)) {
               encoder.q((byte) 7);
               encoder.s(letterSpacing);
            }

            BaselineShift baselineShift = style.baselineShift;
            if (baselineShift != null) {
               float multiplier = baselineShift.multiplier;
               encoder.q((byte) 8);
               encoder.r(multiplier);
            }

            GeometricTransform geometricTransform = style.geometricTransform;
            if (geometricTransform != null) {
               encoder.q((byte) 9);
               encoder.r(geometricTransform.scaleX);
               encoder.r(geometricTransform.skewX);
            }

            if (!ColorUtils.equalsColor(background, unspecifiedColor)) {
               encoder.q((byte) 10);
               ((Parcel) encoder.y).writeLong(background);
            }

            Decoration decoration = style.decoration;
            if (decoration != null) {
               encoder.q((byte) 11);
               int mask = decoration.mask;
               ((Parcel) encoder.y).writeInt(mask);
            }

            // The shadow payload is its color as a long, then the offset's x and y, then the blur
            // radius, in that order.
            TextIndent shadow = style.shadow;
            if (shadow != null) {
               encoder.q((byte) 12);
               long shadowColor = shadow.color;
               ((Parcel) encoder.y).writeLong(shadowColor);
               long offset = shadow.offset;
               // The offset packs x as float bits in the high 32 bits and y in the low 32 bits;
               // each half is turned back into a float before being passed to r.
               encoder.r(Float.intBitsToFloat((int) (offset >> 32)));
               encoder.r(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
               encoder.r(shadow.blurRadius);
            }

            // Base64 flag 0 is Base64.DEFAULT, which inserts line breaks into long output; the
            // annotation carries the encoded string as produced.
            String encoded = Base64.encodeToString(((Parcel) encoder.y).marshall(), 0);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation does not grow when
            // text is inserted at either end of its range.
            spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
         }

         text = spannable;
      }

      // The label "plain text" only describes the clip; the clip holds either the original text or
      // the annotated SpannableString.
      ClipData clipData = ClipData.newPlainText("plain text", text);
      return new Request(clipData);
   }

   /**
    * Converts a pair of ints packed in one long into a pair of float bit patterns. Each half is
    * read as a signed int and converted numerically to float, not reinterpreted, and its raw float
    * bits are stored back in the same half. Example: halves 3 and 4 become 3.0f and 4.0f, that is
    * 0x40400000 high and 0x40800000 low. Magnitudes above 2^24 lose precision in the conversion.
    */
   public static final long N(long $this$toRawFloatBits) {
      long firstWord = Float.floatToRawIntBits((int)($this$toRawFloatBits >> 32));
      // The low word is masked so its sign extension cannot spill into the high half; the high
      // word's extension is pushed out by the 32-bit shift.
      return (Float.floatToRawIntBits((int)($this$toRawFloatBits & 4294967295L)) & 0xffffffffL) | (firstWord << 32);
   }

   /**
    * Returns the axis-aligned rectangle enclosing every corner point, from the smallest and
    * largest x and y seen. Corners (1,5), (4,2) and (3,7) give left 1, top 2, right 4, bottom 7.
    * With no corners the extremes are never updated and the result is the inverted rectangle left
    * and top Integer.MAX_VALUE, right and bottom Integer.MIN_VALUE.
    */
   public static Rect boundingRect(VisionItem $this$boundingRect) {
      Point[] cornerPoints = $this$boundingRect.getCorners();
      int leftmost = Integer.MAX_VALUE;
      int topmost = Integer.MAX_VALUE;
      int rightmost = Integer.MIN_VALUE;
      int bottommost = Integer.MIN_VALUE;

      for (Point point : cornerPoints) {
         leftmost = Math.min(leftmost, point.x);
         rightmost = Math.max(rightmost, point.x);
         topmost = Math.min(topmost, point.y);
         bottommost = Math.max(bottommost, point.y);
      }

      return new Rect(leftmost, topmost, rightmost, bottommost);
   }

   public static FontMatcher a(int testFontSize, WeightValue typography) {
      return new FontMatcher(testFontSize, typography, new FontLoader());
   }

   /**
    * Packs x into the high 32 bits and y into the low 32 bits. Masking y keeps its sign extension
    * from overwriting x: b(1, -1) gives 0x00000001FFFFFFFF, which without the mask would be all
    * ones.
    */
   public static final long b(int x, int y) {
      long yBits = (long)y;
      return yBits & 0xffffffffL | (long)x << 32;
   }

   /**
    * Same layout as b(v, 0): v in the high half and zeros below, so c(2) gives 0x0000000200000000.
    */
   public static final long c(int v) {
      return (long) v << 32 | 0L;
   }

   /**
    * Composes a vertically oriented lazy grid. It derives dirty bits for its ten content
    * parameters and remembers four objects through the composer: an item-provider lambda, a
    * LazyItemProvider, a ScopeHandle and a GridMeasureFactory. Each is rebuilt only when its own
    * inputs are flagged. It then passes the provider, the modifier chain, the prefetch state and
    * the measure policy to j.a. Last, a GridRecomposer holding every argument goes into the
    * scope's d field.
    */
   public static final void d(ComposeModifier modifier, GridState state, GridSlots slots, ContentPadding contentPadding,
         FlingBehaviour flingBehavior, boolean userScrollEnabled, OverscrollHandler overscroll,
         VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement, Function1 content,
         androidx.compose.runtime.k_2 $composer, int $changed, int $changed1) {
      androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) $composer;
      composer.U(708740370);
      int $dirty;
      // $changed holds a 3-bit slot per parameter (masks 0x6, 0x30, 0x180, and so on). Where the
      // caller left a slot zero, the slot gets the upper value (4, 32, 256, ...) when the composer
      // call returns true and the lower value (2, 16, 128, ...) otherwise.
      if (($changed & 6) == 0) {
         $dirty = (composer.g(modifier) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= composer.g(state) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         // Bit 0x200 of $changed chooses whether g or i is called for slots; either way the slot
         // receives 256 or 128.
         $dirty |= (($changed & 0x200) == 0 ? composer.g(slots) : composer.i(slots)) ? 256 : 128;
      }
      if (($changed & 0xc00) == 0) {
         $dirty |= composer.g(contentPadding) ? 2048 : 1024;
      }
      if (($changed & 0x6000) == 0) {
         // Slots 0x6000 and 0x30000 are filled for the constants false and true, not for
         // parameters; they later join the semantics and measure-policy change checks.
         $dirty |= composer.h(false) ? 16384 : 8192;
      }
      if (($changed & 0x30000) == 0) {
         $dirty |= composer.h(true) ? 131072 : 65536;
      }
      if (($changed & 0x180000) == 0) {
         $dirty |= composer.g(flingBehavior) ? 1048576 : 524288;
      }
      if (($changed & 0xc00000) == 0) {
         $dirty |= composer.h(userScrollEnabled) ? 8388608 : 4194304;
      }
      if (($changed & 0x6000000) == 0) {
         $dirty |= composer.g(overscroll) ? 67108864 : 33554432;
      }
      if (($changed & 0x30000000) == 0) {
         $dirty |= composer.g(verticalArrangement) ? 536870912 : 268435456;
      }
      int $dirty1;
      if (($changed1 & 6) == 0) {
         $dirty1 = $changed1 | (composer.g(horizontalArrangement) ? 4 : 2);
      } else {
         $dirty1 = $changed1;
      }
      if (($changed1 & 0x30) == 0) {
         $dirty1 |= composer.i(content) ? 32 : 16;
      }

      // K receives bit 0 of $dirty and a flag that is false only when $dirty under mask 0x12492493
      // equals 0x12492492 (306783378) and $dirty1 under 0x13 equals 18. That happens when every
      // slot holds its lower value (2, 16, 128, ...) and bit 0 is clear. When K returns false the
      // else branch calls N and composes nothing.
      if (composer.K($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x13) != 18)) {
         composer.P();
         if (($changed & 1) != 0 && !composer.w()) {
            composer.N();
         }
         composer.q();
         // Shifting $dirty right by 3 moves the state slot from 0x30 into 0xe, so stateBits can be
         // tested with the first-slot pattern; $dirty1 & 0x70 adds the content slot.
         int shiftedDirty = $dirty >> 3;
         int stateBits = shiftedDirty & 0xe;
         int providerBits = stateBits | $dirty1 & 0x70;
         Z_2 latestContent = u_2.A(content, composer);
         // The test (bits & 0xe ^ 6) > 4 is false for slot values 2, 4 and 6, so g(state) is
         // called only for other values, while a slot value of exactly 4 forces a rebuild on its
         // own. For example, a state slot of 4 rebuilds without calling g, and a slot of 2 neither
         // calls g nor rebuilds.
         int providerInputsChanged = (providerBits & 0xe ^ 6) > 4 && composer.g(state) || (providerBits & 6) == 4 ? 1 : 0;
         Object cachedProvider = composer.H();
         androidx.compose.runtime.V_2 empty = androidx.compose.runtime.j.a;
         // Both derived values come from the latest content and the state, and the cached object
         // is a FunctionReference to itemProvider's getValue() rather than the provider itself.
         if (providerInputsChanged != 0 || cachedProvider == empty) {
            Class<f1_2> stateClass = f1_2.class;
            androidx.compose.runtime.V_2 policy = androidx.compose.runtime.V_2.A;
            E_2 intervalContent = u_2.o(policy, new androidx.compose.foundation.lazy.layout.x_2(latestContent, 2));
            E_2 itemProvider = u_2.o(policy, new DispatchLambda(20, intervalContent, state));
            cachedProvider = new FunctionReference(0, 2, stateClass, itemProvider, "value", "getValue()Ljava/lang/Object;");
            composer.d0(cachedProvider);
         }
         ZeroArgFunction itemProviderLambda = (ZeroArgFunction) cachedProvider;

         // semanticBits keeps the state slot and moves the constant-false slot from 0x6000 down to
         // 0x30 (a shift of 9), so both use the same two-slot test pattern.
         int semanticBits = stateBits | $dirty >> 9 & 0x70;
         int semanticInputsChanged = ((semanticBits & 0xe ^ 6) > 4 && composer.g(state) || (semanticBits & 6) == 4 ? 1 : 0)
               | ((semanticBits & 0x70 ^ 0x30) > 32 && composer.h(false) || (semanticBits & 0x30) == 32 ? 1 : 0);
         Object cachedSemantics = composer.H();
         if (semanticInputsChanged != 0 || cachedSemantics == empty) {
            cachedSemantics = new LazyItemProvider(state);
            composer.d0(cachedSemantics);
         }
         LazyItemProvider semanticState = (LazyItemProvider) cachedSemantics;

         // The ScopeHandle from u_2.m is created once and never rebuilt, since no change flag is
         // consulted for it.
         Object cachedScope = composer.H();
         if (cachedScope == empty) {
            cachedScope = u_2.m(composer);
            composer.d0(cachedScope);
         }
         ScopeHandle coroutineScope = (ScopeHandle) cachedScope;
         GraphicsProvider graphicsContext = (GraphicsProvider) composer.k(PlatformLocals.graphicsContext);
         // placeholders is b0_2.a normally and null while PlatformLocals.scrollCaptureInProgress
         // reads true.
         D_2 placeholders = !((Boolean) composer.k(PlatformLocals.scrollCaptureInProgress)).booleanValue() ? b0_2.a : null;

         // measureBits gathers every measure-policy input into one int. $dirty & 0x7fff0 keeps the
         // slots from state through the constant true, and $dirty1 << 18 moves the
         // horizontalArrangement slot from 0x6 to 0x180000. $dirty >> 6 moves the
         // verticalArrangement slot from 0x30000000 to 0xc00000. Each slot is then tested with the
         // same pattern as above.
         int measureBits = $dirty & 0x7fff0 | $dirty1 << 18 & 0x380000 | $dirty >> 6 & 0x1c00000;
         boolean stateChanged = (measureBits & 0x70 ^ 0x30) > 32 && composer.g(state) || (measureBits & 0x30) == 32;
         boolean layoutInputsChanged = ((measureBits & 0x380 ^ 0x180) > 256 && composer.g(slots) || (measureBits & 0x180) == 256) | stateChanged
               | ((measureBits & 0x1c00 ^ 0xc00) > 2048 && composer.g(contentPadding) || (measureBits & 0xc00) == 2048)
               | ((0xe000 & measureBits ^ 0x6000) > 16384 && composer.h(false) || (measureBits & 0x6000) == 16384)
               | ((0x70000 & measureBits ^ 0x30000) > 131072 && composer.h(true) || (measureBits & 0x30000) == 131072)
               | ((measureBits & 0x380000 ^ 0x180000) > 1048576 && composer.g(horizontalArrangement) || (measureBits & 0x180000) == 1048576);
         // graphicsContext has no slot, so g(graphicsContext) is called on every pass; any set
         // flag rebuilds GridMeasureFactory with all nine values.
         boolean measureInputsChanged = ((measureBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.g(verticalArrangement)
               || (measureBits & 0xc00000) == 8388608) | layoutInputsChanged | composer.g(graphicsContext);
         Object cachedPolicy = composer.H();
         Object measurePolicyValue;
         if (!measureInputsChanged && cachedPolicy != empty) {
            measurePolicyValue = cachedPolicy;
         } else {
            measurePolicyValue = new GridMeasureFactory(state, contentPadding, itemProviderLambda, slots, verticalArrangement,
                  horizontalArrangement, coroutineScope, graphicsContext, placeholders);
            composer.d0(measurePolicyValue);
         }
         Function2 measurePolicy = (Function2) measurePolicyValue;

         Orientation orientation = Orientation.Vertical;
         ComposeModifier beyondBoundsModifier;
         // With user scrolling enabled, a GridBeyondBoundsState for the state is remembered and
         // turned into a modifier through j.m; otherwise EmptyModifier is used. Each branch pairs
         // one S call with one p(false) call.
         if (userScrollEnabled) {
            composer.S(-1614890700);
            // Same slot test as the provider check, applied to the state slot taken from
            // shiftedDirty.
            int beyondBoundsInputsChanged = ((stateBits ^ 6) <= 4 || !composer.g(state)) && (shiftedDirty & 6) != 4 ? 0 : 1;
            Object cachedBeyondBounds = composer.H();
            if (beyondBoundsInputsChanged != 0 || cachedBeyondBounds == empty) {
               cachedBeyondBounds = new GridBeyondBoundsState(state);
               composer.d0(cachedBeyondBounds);
            }
            beyondBoundsModifier = androidx.compose.foundation.lazy.layout.j.m((GridBeyondBoundsState) cachedBeyondBounds,
                  state.beyondBoundsInfo, orientation);
            composer.p(false);
         } else {
            composer.S(-1614595456);
            composer.p(false);
            beyondBoundsModifier = EmptyModifier.INSTANCE;
         }

         // The modifier chain runs in this order: the caller's modifier, the state's remeasurement
         // and await-layout modifiers, the j.n result, the beyond-bounds modifier, and the item
         // animator's modifier. The a_2.j wrapper around them receives the state, orientation,
         // scroll flag, fling behaviour, interaction source and overscroll. Reordering changes
         // which modifier wraps which.
         androidx.compose.foundation.lazy.layout.j.a(itemProviderLambda,
               androidx.compose.foundation.a_2.j(androidx.compose.foundation.lazy.layout.j.n(
                     modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                     itemProviderLambda, semanticState, orientation, userScrollEnabled).then(beyondBoundsModifier)
                     .then(state.itemAnimator.modifier), state, orientation, userScrollEnabled, flingBehavior,
                     state.interactionSource, false, overscroll), state.prefetchState, measurePolicy, composer, 0);
      } else {
         // Reached when K returns false; none of the remembered values above are read or rebuilt
         // on this pass.
         composer.N();
      }

      // The GridRecomposer stored in d holds the original arguments and $changed words, not the
      // computed $dirty bits.
      s0_2 recomposeScope = composer.r();
      if (recomposeScope != null) {
         recomposeScope.d = new GridRecomposer(modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled,
               overscroll, verticalArrangement, horizontalArrangement, content, $changed, $changed1);
      }
   }

   /**
    * Builds a box whose four corners share one radius. The packed cornerRadius is split into its x
    * (high half) and y (low half) floats and rebuilt from their raw bits in the same order. Radius
    * x 8f, y 4f gives each corner x 8f, y 4f.
    */
   public static final RoundedBox e(float left, float top, float right, float bottom, long cornerRadius) {
      float radiusX = Float.intBitsToFloat((int) (cornerRadius >> 32));
      float radiusY = Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL));
      long radius = (long) Float.floatToRawIntBits(radiusX) << 32
            | 0xffffffffL & Float.floatToRawIntBits(radiusY);
      return new RoundedBox(left, top, right, bottom, radius, radius, radius, radius);
   }

   /**
    * Shows the splash animation: reads a boolean resource once, remembers the R.raw.anim_splash
    * composition and an animation state, and passes an AnimationStarter to u_2.f along with the
    * loaded composition. It lays out a ComposeLottieLambda in a constraint layout over the theme
    * background, then passes a DelayedAction holding onAnimationEnd to u_2.f along with the
    * current progress.
    */
   public static final void f(Function0 onAnimationEnd, androidx.compose.runtime.k_2 $composer, int $changed) {
      Intrinsics.checkNotNullParameter(onAnimationEnd, "onAnimationEnd");
      androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) $composer;
      composer.U(552858351);
      // onAnimationEnd is the only parameter, so $dirty has one slot; ($dirty & 3) == 2 means bit
      // 0 is clear and the slot holds its lower value, and only then is x() consulted before
      // skipping.
      int $dirty = (composer.i(onAnimationEnd) ? 4 : 2) | $changed;
      if (($dirty & 3) == 2 && composer.x()) {
         composer.N();
      } else {
         Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
         composer.S(-640019141);
         Object cachedFlag = composer.H();
         androidx.compose.runtime.V_2 empty = androidx.compose.runtime.j.a;
         // The play_splash_animation resource is read only when H returns the sentinel, on the
         // first pass; later passes reuse the stored Boolean.
         if (cachedFlag == empty) {
            cachedFlag = context.getResources().getBoolean(R.bool.play_splash_animation);
            composer.d0(cachedFlag);
         }
         boolean resourceFlag = (Boolean) cachedFlag;
         composer.p(false);
         LottieUiState composition = AppTheme.rememberComposition(new StringResource(R.raw.anim_splash), composer, 6);
         StringUtils3 animatable = AnimationStateProvider.rememberState(composer);
         float animationSize = Checks.dimensionResource(composer, R.dimen.animation_size);
         com.airbnb.lottie.LottieComposition compositionValue = composition.getValue();
         composer.S(-640009302);
         // The starter is rebuilt when g reports a change for the composition or the animation
         // state; resourceFlag is captured as it was first read.
         boolean startInputsChanged = composer.g(composition) | composer.g(animatable);
         Object cachedStarter = composer.H();
         if (startInputsChanged || cachedStarter == empty) {
            cachedStarter = new AnimationStarter(resourceFlag, animatable, composition, null);
            composer.d0(cachedStarter);
         }
         Function2 startEffect = (Function2) cachedStarter;
         composer.p(false);
         u_2.f(startEffect, composer, compositionValue);

         ComposeModifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
               ((ContentColor) composer.k(RelativeVerticalTo.local)).value, ShapeDefaults.rectangle);
         composer.S(-1003410150);
         composer.S(212064437);
         composer.p(false);
         Density density = (Density) composer.k(PlatformLocals.density);
         Object cachedScope = composer.H();
         if (cachedScope == empty) {
            cachedScope = new ConstraintScope(density);
            composer.d0(cachedScope);
         }
         ConstraintScope scope = (ConstraintScope) cachedScope;
         Object cachedLayoutScope = composer.H();
         if (cachedLayoutScope == empty) {
            cachedLayoutScope = new ConstraintLayoutScope();
            composer.d0(cachedLayoutScope);
         }
         ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) cachedLayoutScope;
         Object cachedRemeasure = composer.H();
         if (cachedRemeasure == empty) {
            cachedRemeasure = u_2.x(Boolean.FALSE);
            composer.d0(cachedRemeasure);
         }
         Z_2 remeasureRequested = (Z_2) cachedRemeasure;
         Object cachedMeasurer = composer.H();
         if (cachedMeasurer == empty) {
            cachedMeasurer = new ConstraintMeasurer(layoutScope);
            composer.d0(cachedMeasurer);
         }
         ConstraintMeasurer measurer = (ConstraintMeasurer) cachedMeasurer;
         Object cachedTracker = composer.H();
         if (cachedTracker == empty) {
            cachedTracker = u_2.w(Unit.INSTANCE, androidx.compose.runtime.V_2.z);
            composer.d0(cachedTracker);
         }
         Z_2 contentTracker = (Z_2) cachedTracker;
         // The measure policy, the ConstraintInvalidator and the semantics lambda all share the
         // contentTracker, measurer and remeasureRequested objects created once above, so they
         // work on one set of layout state.
         boolean policyInputsChanged = composer.i(scope) | composer.e(257);
         Object cachedPolicy = composer.H();
         if (policyInputsChanged || cachedPolicy == empty) {
            cachedPolicy = new ConstraintMeasurePolicy(contentTracker, scope, measurer, remeasureRequested, 4);
            composer.d0(cachedPolicy);
         }
         LayoutPolicy measurePolicy = (LayoutPolicy) cachedPolicy;
         Object cachedInvalidator = composer.H();
         if (cachedInvalidator == empty) {
            cachedInvalidator = new ConstraintInvalidator(remeasureRequested, measurer, 4);
            composer.d0(cachedInvalidator);
         }
         Function0 onHelpersChanged = (Function0) cachedInvalidator;
         boolean scopeChanged = composer.i(scope);
         Object cachedSemantics = composer.H();
         if (scopeChanged || cachedSemantics == empty) {
            cachedSemantics = new ConstraintSemantics(scope, 4);
            composer.d0(cachedSemantics);
         }
         // The content passed to ComposableLambdas.rememberLambda is a ComposeLottieLambda
         // carrying the tracker, layout scope, invalidator, resourceFlag, animation state, size
         // and composition.
         ComposeLayoutHost.layout(SemanticsModifiers.semantics(background, false, (Function1) cachedSemantics),
               ComposableLambdas.rememberLambda(1200550679, new ComposeLottieLambda(contentTracker, layoutScope,
                     onHelpersChanged, resourceFlag, animatable, animationSize, composition), composer),
               measurePolicy, composer, 48);
         composer.p(false);

         Float progress = animatable.getProgress();
         composer.S(-639941542);
         // The end action is rebuilt when the onAnimationEnd slot equals 4 or g reports a change
         // for the animation state; its call to u_2.f receives the progress read on this pass.
         boolean endInputsChanged = ($dirty & 0xe) == 4 | composer.g(animatable);
         Object cachedEnd = composer.H();
         if (endInputsChanged || cachedEnd == empty) {
            cachedEnd = new DelayedAction(resourceFlag, onAnimationEnd, animatable, null);
            composer.d0(cachedEnd);
         }
         Function2 endEffect = (Function2) cachedEnd;
         composer.p(false);
         u_2.f(endEffect, composer, progress);
      }

      // EffectLambda stores $changed and onAnimationEnd in d, with 5 passed through as given.
      s0_2 recomposeScope = composer.r();
      if (recomposeScope != null) {
         recomposeScope.d = new EffectLambda($changed, 5, onAnimationEnd);
      }
   }

   /**
    * Returns the character offset under a window position, or -1 when there is no current layout,
    * no valid coordinates, or the point lies outside the hit line by more than the slop.
    */
   public static final int g(TextFieldState state, long position, ViewConfig viewConfig) {
      TextLayoutHolder layoutHolder = state.getCurrentHandle();
      if (layoutHolder != null) {
         RelativeSmoothQuadTo paragraphs = layoutHolder.layoutResult.multiParagraph;
         LayoutNodeMeasurable coordinates = state.getValidLayout();
         if (coordinates != null) {
            long localPosition = coordinates.windowToLocal(position);
            // y checks both axes against the line bounds widened by the slop, so a point just
            // above the first line still maps to it.
            int line = y(paragraphs, localPosition, viewConfig);
            if (line != -1) {
               float lineTop = paragraphs.lineTop(line);
               // Replaces the y coordinate with the middle of the hit line before asking for an
               // offset, so a point within the slop above or below resolves on that line and not a
               // neighbour. A line with top 20 and bottom 40 gives y 30.
               return paragraphs.offsetForPosition(Offset.copy(localPosition, (paragraphs.lineBottom(line) + lineTop) / 2.0F, 1));
            }
         }
      }
      return -1;
   }

   /**
    * Combines two rectangle queries into one range: the start of the first rectangle's range and
    * the end of the second's. If either query gives a collapsed range, SmoothQuadTo.ZERO is
    * returned at once. A start range of (5,9) and an end range of (10,12) give (5,12).
    */
   public static final long h(TextFieldState state, TextPosition startRect, TextPosition endRect, int granularity) {
      long startRange = B(state, startRect, granularity);
      if (SmoothQuadTo.isCollapsed(startRange)) {
         return SmoothQuadTo.ZERO;
      }
      long endRange = B(state, endRect, granularity);
      if (SmoothQuadTo.isCollapsed(endRange)) {
         return SmoothQuadTo.ZERO;
      }
      // The start comes from the high 32 bits of the first range and the end from the low 32 bits
      // of the second.
      int start = (int) (startRange >> 32);
      int min = Math.min(start, start);
      int end = (int) (endRange & 0xffffffffL);
      return TextRanges.of(min, Math.max(end, end));
   }

   /**
    * Returns true when the offset lies on a bidirectional boundary. At a line's start or end, the
    * paragraph direction at the offset is compared with the run direction there; elsewhere the run
    * directions at offset and offset - 1 are compared. The line-boundary test keeps offset - 1
    * from being read at a line start.
    */
   public static final boolean i(TextLayout layout, int offset) {
      RelativeSmoothQuadTo paragraphs = layout.multiParagraph;
      int line = paragraphs.lineForOffset(offset);
      if (offset != layout.lineStart(line) && offset != paragraphs.lineEnd(line, false)
            ? layout.bidiRunDirection(offset) != layout.bidiRunDirection(offset - 1)
            : layout.paragraphDirection(offset) != layout.bidiRunDirection(offset)) {
         return true;
      }
      return false;
   }

   /**
    * Packs the raw float bits of x into the high half and y into the low half; masking y stops a
    * negative y's sign extension from overwriting x. (1f, 2f) gives 0x3F80000040000000.
    */
   public static final long j(PointF pointF) {
      float x = pointF.x;
      float y = pointF.y;
      return (long) (Float.floatToRawIntBits(x)) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   /**
    * Returns two lowercase hex digits per byte in array order; an empty array gives an empty
    * string.
    */
   public static String toHex(byte[] bytes) {
      StringBuilder sb = new StringBuilder(bytes.length * 2);
      for (int i=0; i<bytes.length; i++) {
         // Formatting a negative byte with %02x adds 256, so (byte) -1 prints as ff and not as a
         // sign-extended value.
         sb.append(String.format("%02x", bytes[i]));
      }
      return sb.toString();
   }

   /**
    * Closes the argument, swallowing checked exceptions from close() but letting runtime
    * exceptions propagate; a null argument does nothing. Errors pass through too, since only
    * Exception subclasses are caught.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (RuntimeException rethrown) {
            throw rethrown;
         } catch (Exception ignored) {
         }
      }
   }

   /**
    * Widens an int[] into a new long[] of the same length, returns a long[] argument as the same
    * array without copying, and returns null for any other type, including null.
    */
   public static long[] toLongArray(Serializable value) {
      if (value instanceof int[]) {
         int[] intValue = (int[]) value;
         long[] longValue = new long[intValue.length];
         for (int i = 0; i < intValue.length; i++) {
            longValue[i] = intValue[i];
         }
         return longValue;
      }
      if (value instanceof long[]) {
         return (long[]) value;
      }
      return null;
   }

   /**
    * Copies exactly byteCount bytes in chunks of at most 8192, throwing IOException as soon as one
    * read returns fewer bytes than requested; short reads are not retried. 10000 bytes are copied
    * as an 8192-byte read followed by an 1808-byte read. Zero or negative byteCount copies
    * nothing.
    */
   public static void copyExactly(ExifByteInput input, ExifByteOutput output, int byteCount) throws IOException {
      byte[] buffer = new byte[8192];
      while (byteCount > 0) {
         int bytesRead = input.read(buffer, 0, Math.min(byteCount, 8192));
         // A short read throws before that chunk is written, so the output ends at the last
         // complete chunk.
         if (bytesRead != Math.min(byteCount, 8192)) {
            throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
         }
         byteCount -= bytesRead;
         output.write(buffer, 0, bytesRead);
      }
   }

   /**
    * Copies until read returns -1, reusing one 8192-byte buffer; neither stream is closed or
    * flushed here.
    */
   public static void copy(InputStream input, OutputStream out) throws IOException {
      byte[] buf = new byte[8192];
      while (true) {
         int c = input.read(buf);
         if (c == -1) {
            return;
         }
         out.write(buf, 0, c);
      }
   }

   /**
    * Creates an AutomaticGroupFragment whose arguments bundle holds both model lists, the expanded
    * and results-screen flags and the title under fixed keys.
    */
   public static AutomaticGroupFragment q(ArrayList groupModels, ArrayList groupUIModels,
                                          boolean isExpanded, String title, Boolean isResultsScreen, Function0 callback) {
      Intrinsics.checkNotNullParameter(groupModels, "groupModels");
      Intrinsics.checkNotNullParameter(groupUIModels, "groupUIModels");
      AutomaticGroupFragment automaticGroupFragment = new AutomaticGroupFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList("group_model_list", groupModels);
      bundle.putParcelableArrayList("group_ui_model_list", groupUIModels);
      bundle.putBoolean("is_expanded", isExpanded);
      bundle.putBoolean("is_results_screen", isResultsScreen);
      bundle.putString("title", title);
      automaticGroupFragment.setArguments(bundle);
      // The callback is set on the emptyCallback field and is not part of the arguments bundle, so
      // only this instance holds it.
      automaticGroupFragment.emptyCallback = callback;
      return automaticGroupFragment;
   }

   /**
    * Writes a presence marker of 1 followed by 1 for true or 0 for false, two ints in all.
    */
   public static void writeNullableBoolean(Parcel parcel, Boolean value) {
      parcel.writeInt(1);
      parcel.writeInt(value.booleanValue() ? 1 : 0);
   }

   /**
    * Parses input from pos to limit as an IPv6 address into 16 bytes and returns the matching
    * InetAddress, or null when the text is malformed. It accepts at most one '::', hex groups of
    * one to four digits and an optional dotted IPv4 suffix. Groups after '::' are shifted to the
    * end of the array and the gap is zero-filled.
    */
   public static final InetAddress decodeIpv6(String input, int pos, int limit) {
      try {
         byte[] address = new byte[16];
         int addressLength = 0;
         // addressLength counts bytes written so far; compress is the byte index just after the
         // zero group reserved by '::', or -1 when none; groupOffset is where the current group's
         // text starts.
         int compress = -1;
         int groupOffset = -1;
         while (pos < limit) {
            // More text after 16 bytes have been written means too many groups.
            if (addressLength == 16) {
               return null;
            }
            int afterColons = pos + 2;
            if (afterColons <= limit && StringsKt.startsWith(input, "::", pos, false)) {
               if (compress != -1) {
                  return null;
               }
               // '::' reserves one zero group by advancing two bytes, and compress marks where the
               // following groups begin; text ending in '::' stops right here.
               addressLength += 2;
               compress = addressLength;
               if (afterColons == limit) {
                  break;
               }
               groupOffset = afterColons;
            } else {
               // After the first group, each group must be preceded by ':'. A '.' instead means
               // the group just parsed was really the first IPv4 octet; any other character
               // rejects the input.
               if (addressLength != 0) {
                  if (!StringsKt.startsWith(input, ":", pos, false)) {
                     if (StringsKt.startsWith(input, ".", pos, false)) {
                        // Embedded IPv4 suffix in dotted-decimal form.
                        int addressOffset;
                        int ipv4Start = addressOffset = addressLength - 2;
                        int digitEnd;
                        for (; groupOffset < limit; groupOffset = digitEnd) {
                           if (addressOffset == 16) {
                              return null;
                           }
                           if (addressOffset != ipv4Start) {
                              if (input.charAt(groupOffset) != '.') {
                                 return null;
                              }
                              groupOffset++;
                           }
                           int octet = 0;
                           for (digitEnd = groupOffset; digitEnd < limit; digitEnd++) {
                              char ch = input.charAt(digitEnd);
                              if (Intrinsics.compare(ch, 48) < 0 || Intrinsics.compare(ch, 57) > 0) {
                                 break;
                              }
                              // A zero followed by more digits is rejected, so 01 fails while 0
                              // and 10 pass; values above 255 also fail.
                              if (octet == 0 && groupOffset != digitEnd) {
                                 return null;
                              }
                              octet = octet * 10 + ch - 48;
                              if (octet > 255) {
                                 return null;
                              }
                           }
                           if (digitEnd - groupOffset == 0) {
                              return null;
                           }
                           address[addressOffset] = (byte) octet;
                           addressOffset++;
                        }
                        // Exactly four octets must have been read, two bytes past where the
                        // overwritten group ended, and the octet loop has consumed input up to
                        // limit; fewer octets fall through to null.
                        if (addressOffset == addressLength + 2) {
                           addressLength += 2;
                           break;
                        }
                     }
                     return null;
                  }
                  pos++;
               }
               groupOffset = pos;
            }

            // Reads hex digits up to the first other character; a length of zero, as in ':::' or a
            // leading '[', or more than four digits rejects the input.
            int value = 0;
            for (pos = groupOffset; pos < limit; pos++) {
               int hexDigit = Util.parseHexDigit(input.charAt(pos));
               if (hexDigit == -1) {
                  break;
               }
               value = (value << 4) + hexDigit;
            }
            int groupLength = pos - groupOffset;
            if (groupLength == 0 || groupLength > 4) {
               return null;
            }
            // Each group is stored high byte first, so db8 becomes 0x0d then 0xb8.
            int lowIndex = addressLength + 1;
            address[addressLength] = (byte) (0xff & value >>> 8);
            addressLength += 2;
            address[lowIndex] = (byte) (value & 0xff);
         }

         // Fewer than 16 bytes is valid only with '::'. For 1::2, addressLength is 6 and compress
         // 4, so bytes 4 and 5 move to 14 and 15 and bytes 4 to 13 are zeroed; bytes 2 and 3 are
         // the zero group '::' reserved.
         if (addressLength != 16) {
            if (compress == -1) {
               return null;
            }
            int compressedLength = addressLength - compress;
            System.arraycopy(address, compress, address, 16 - compressedLength, compressedLength);
            Arrays.fill(address, compress, 16 - addressLength + compress, (byte) 0);
         }
         return InetAddress.getByAddress(address);
      } catch (Throwable thrown) {
         // Any throwable, checked or not, is rethrown unchanged through sneakyThrow rather than
         // wrapped; the throw keyword only satisfies the compiler, since sneakyThrow itself
         // throws.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Composes the CEC scanning screen. It resolves the CecSdkViewModel argument when defaulted,
    * reads the view model's lego key, error message and loading flag through u_2.l, and remembers
    * holders for code input, scanner visibility, a request count, the permission dialog flag and a
    * pending permission result. It builds a RequestPermission launcher and lays out CecScanContent
    * in a constraint layout. Afterwards it toggles the parent loader and shows the permission and
    * error dialogs when their conditions hold.
    */
   public static final void t(CecScanningViewModel viewModel, Function0 finishActivity, Intent imeiScreenIntent,
         CecSdkViewModel cecSdkViewModel, androidx.compose.runtime.k_2 $composer, int $changed) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(finishActivity, "finishActivity");
      androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) $composer;
      composer.U(834302293);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.i(viewModel) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= composer.i(finishActivity) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         $dirty |= composer.i(imeiScreenIntent) ? 256 : 128;
      }
      if (($changed & 0xc00) == 0) {
         // The cecSdkViewModel slot is forced to 0x400 whatever the caller passed, and its bits
         // (mask 0x1c00) are cleared once the value is resolved.
         $dirty |= 0x400;
      }

      CecSdkViewModel cecScanningParentViewModel;
      // 0x493 selects bit 0 and the lower-value bit of the first four slots; 1170 (0x492) means
      // all four hold their lower value with bit 0 clear, and only then is x() consulted before
      // skipping.
      if (($dirty & 0x493) == 1170 && composer.x()) {
         composer.N();
         cecScanningParentViewModel = cecSdkViewModel;
      } else {
         composer.P();
         int dirtyAfterDefaults;
         // When bit 0 of $changed is set and w() returns false, the passed cecSdkViewModel is
         // kept; otherwise one is fetched through LocalViewModelStoreOwner.
         if (($changed & 1) != 0 && !composer.w()) {
            composer.N();
            dirtyAfterDefaults = $dirty & ~0x1c00;
            cecScanningParentViewModel = cecSdkViewModel;
         } else {
            // Throws IllegalStateException when no ViewModelStoreOwner is available; owners with
            // default creation extras pass them on, others use CreationExtras.Empty.
            ViewModelStoreOwner parent = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            if (parent == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras creationExtras = parent instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory) parent).getDefaultViewModelCreationExtras()
                  : CreationExtras.Empty.INSTANCE;
            cecScanningParentViewModel = (CecSdkViewModel) ViewModelKt.viewModel(
                  Reflection.getOrCreateKotlinClass(CecSdkViewModel.class), parent, null, null, creationExtras, composer, 0, 0);
            dirtyAfterDefaults = $dirty & ~0x1c00;
         }
         composer.q();

         Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
         Z_2 legoKey = u_2.l(viewModel.getLegoKey(), composer);
         f1_2 errorMessage = u_2.l(viewModel.getErrorMessage(), composer);
         f1_2 isLoading = u_2.l(viewModel.isLoading(), composer);
         composer.S(1243841397);
         Object cachedCodeInput = composer.H();
         androidx.compose.runtime.V_2 empty = androidx.compose.runtime.j.a;
         // The holders start as an empty string, false, 0 and false; each is created only when the
         // read returns the sentinel, and the same holder object is reused on later passes.
         if (cachedCodeInput == empty) {
            cachedCodeInput = u_2.x("");
            composer.d0(cachedCodeInput);
         }
         Z_2 codeInput = (Z_2) cachedCodeInput;
         Object cachedScannerShown = android.support.v4.media.session.e_2.nextGroupValue(composer, 1243843160);
         if (cachedScannerShown == empty) {
            cachedScannerShown = u_2.x(Boolean.FALSE);
            composer.d0(cachedScannerShown);
         }
         Z_2 scannerShown = (Z_2) cachedScannerShown;
         Object cachedRequestCount = android.support.v4.media.session.e_2.nextGroupValue(composer, 1243845140);
         if (cachedRequestCount == empty) {
            cachedRequestCount = u_2.x(0);
            composer.d0(cachedRequestCount);
         }
         Z_2 requestCount = (Z_2) cachedRequestCount;
         Object cachedShowRationale = android.support.v4.media.session.e_2.nextGroupValue(composer, 1243847160);
         if (cachedShowRationale == empty) {
            cachedShowRationale = u_2.x(Boolean.FALSE);
            composer.d0(cachedShowRationale);
         }
         Z_2 showPermissionDialog = (Z_2) cachedShowRationale;
         composer.p(false);

         String title = Zf.a_2.s(composer, R.string.lego_key_title);
         Object legoKeyValue = legoKey.getValue();
         composer.S(1243851774);
         // The launch block is rebuilt when the finishActivity slot equals 32 or g and i report a
         // change for legoKey, context or imeiScreenIntent; u_2.f then receives it with the
         // current lego key value.
         boolean launchInputsChanged = (dirtyAfterDefaults & 0x70) == 32
               | (composer.g(legoKey) | composer.i(context) | composer.i(imeiScreenIntent));
         Object cachedLaunch = composer.H();
         if (launchInputsChanged || cachedLaunch == empty) {
            LaunchMainActivity launchEffect = new LaunchMainActivity(legoKey, context, imeiScreenIntent, finishActivity, null);
            composer.d0(launchEffect);
            cachedLaunch = launchEffect;
         }
         Function2 launchBlock = (Function2) cachedLaunch;
         composer.p(false);
         u_2.f(launchBlock, composer, legoKeyValue);

         composer.S(1243860568);
         Object cachedPendingResult = composer.H();
         if (cachedPendingResult == empty) {
            cachedPendingResult = u_2.x(null);
            composer.d0(cachedPendingResult);
         }
         Z_2 pendingResult = (Z_2) cachedPendingResult;
         composer.p(false);
         // The contract requests a single permission; the launcher's result goes to
         // PermissionResultHandler, which holds the pending result, scanner flag, request count
         // and dialog flag.
         ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
         composer.S(1243868095);
         Object cachedResultHandler = composer.H();
         if (cachedResultHandler == empty) {
            cachedResultHandler = new PermissionResultHandler(pendingResult, scannerShown, requestCount, showPermissionDialog, 4);
            composer.d0(cachedResultHandler);
         }
         Function1 onPermissionResult = (Function1) cachedResultHandler;
         composer.p(false);
         ActivityResultLauncher launcher = LauncherFactory.rememberLauncher(contract, onPermissionResult, composer, 48);
         composer.S(1243882242);
         boolean launcherChanged = composer.i(launcher);
         Object cachedPermissionEffect = composer.H();
         // LaunchPermissionEffect is rebuilt only when the launcher object differs, and u_2.f
         // receives it with Unit.INSTANCE, a value that never changes.
         if (launcherChanged || cachedPermissionEffect == empty) {
            cachedPermissionEffect = new LaunchPermissionEffect(pendingResult, launcher, null, 5);
            composer.d0(cachedPermissionEffect);
         }
         Function2 permissionEffect = (Function2) cachedPermissionEffect;
         composer.p(false);
         Unit unitValue = Unit.INSTANCE;
         u_2.f(permissionEffect, composer, unitValue);

         ComposeModifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
               AppTheme.colorResource(composer, R.color.card_background), ShapeDefaults.rectangle);
         composer.S(-1003410150);
         composer.S(212064437);
         composer.p(false);
         Density density = (Density) composer.k(PlatformLocals.density);
         Object cachedScope = composer.H();
         if (cachedScope == empty) {
            cachedScope = new ConstraintScope(density);
            composer.d0(cachedScope);
         }
         ConstraintScope scope = (ConstraintScope) cachedScope;
         Object cachedLayoutScope = composer.H();
         if (cachedLayoutScope == empty) {
            cachedLayoutScope = new ConstraintLayoutScope();
            composer.d0(cachedLayoutScope);
         }
         ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) cachedLayoutScope;
         Object cachedRemeasure = composer.H();
         if (cachedRemeasure == empty) {
            cachedRemeasure = u_2.x(Boolean.FALSE);
            composer.d0(cachedRemeasure);
         }
         Z_2 remeasureRequested = (Z_2) cachedRemeasure;
         Object cachedMeasurer = composer.H();
         if (cachedMeasurer == empty) {
            cachedMeasurer = new ConstraintMeasurer(layoutScope);
            composer.d0(cachedMeasurer);
         }
         ConstraintMeasurer measurer = (ConstraintMeasurer) cachedMeasurer;
         Object cachedTracker = composer.H();
         if (cachedTracker == empty) {
            cachedTracker = u_2.w(unitValue, androidx.compose.runtime.V_2.z);
            composer.d0(cachedTracker);
         }
         Z_2 contentTracker = (Z_2) cachedTracker;
         boolean policyInputsChanged = composer.i(scope) | composer.e(257);
         Object cachedPolicy = composer.H();
         if (policyInputsChanged || cachedPolicy == empty) {
            cachedPolicy = new ConstraintMeasurePolicy(contentTracker, scope, measurer, remeasureRequested, 8);
            composer.d0(cachedPolicy);
         }
         LayoutPolicy measurePolicy = (LayoutPolicy) cachedPolicy;
         Object cachedInvalidator = composer.H();
         if (cachedInvalidator == empty) {
            cachedInvalidator = new ConstraintInvalidator(remeasureRequested, measurer, 8);
            composer.d0(cachedInvalidator);
         }
         Function0 onHelpersChanged = (Function0) cachedInvalidator;
         boolean scopeChanged = composer.i(scope);
         Object cachedSemantics = composer.H();
         if (scopeChanged || cachedSemantics == empty) {
            cachedSemantics = new ConstraintSemantics(scope, 8);
            composer.d0(cachedSemantics);
         }
         // localizedContext starts as the composition's context and is replaced only in the error
         // branch when a locale override applies.
         Context localizedContext = context;
         ComposeLayoutHost.layout(SemanticsModifiers.semantics(background, false, (Function1) cachedSemantics),
               ComposableLambdas.rememberLambda(1200550679,
                     new CecScanContent(contentTracker, layoutScope, onHelpersChanged, imeiScreenIntent, viewModel,
                           localizedContext, title, launcher, codeInput, scannerShown, requestCount, showPermissionDialog),
                     composer),
               measurePolicy, composer, 48);
         composer.p(false);

         // showLoader or hideLoader is called on every pass through this body, not only when the
         // flag changes.
         if ((Boolean) isLoading.getValue()) {
            cecScanningParentViewModel.showLoader();
         } else {
            cecScanningParentViewModel.hideLoader();
         }

         composer.S(1243972491);
         // The permission dialog has an empty title, the permission_missing_message text formatted
         // with "camera", and "Settings" and "Cancel" labels; DismissAction and OpenSettingsAction
         // both receive the showPermissionDialog holder.
         if ((Boolean) showPermissionDialog.getValue()) {
            String permissionMessage = Zf.a_2.r(R.string.permission_missing_message, new Object[]{"camera"}, composer);
            composer.S(1243978738);
            Object cachedDismiss = composer.H();
            if (cachedDismiss == empty) {
               cachedDismiss = new DismissAction(showPermissionDialog, 6);
               composer.d0(cachedDismiss);
            }
            Function0 onDismiss = (Function0) cachedDismiss;
            composer.p(false);
            composer.S(1243986031);
            boolean contextChanged = composer.i(localizedContext);
            Object cachedOpenSettings = composer.H();
            if (contextChanged || cachedOpenSettings == empty) {
               cachedOpenSettings = new OpenSettingsAction(localizedContext, showPermissionDialog, 1);
               composer.d0(cachedOpenSettings);
            }
            Function0 onOpenSettings = (Function0) cachedOpenSettings;
            composer.p(false);
            AlertDialogs.show("", permissionMessage, onDismiss, "Settings", onOpenSettings, true, "Cancel", null, false,
                  composer, 1772934, 384);
         }
         composer.p(false);

         CharSequence errorText = (CharSequence) errorMessage.getValue();
         // The error dialog appears only for a non-null, non-empty message; both of its actions
         // are ClearErrorAction instances on the view model, built with 0 and 1.
         if (errorText != null && errorText.length() != 0) {
            int sdkInt = Build.VERSION.SDK_INT;
            LocaleSet appLocales;
            // On API 33 and later the app locales come from the "locale" system service through
            // Api33Impl, or LocaleSet.EMPTY when the service is missing; earlier versions read
            // them through LocaleHelper.
            if (sdkInt >= 33) {
               Object localeService = localizedContext.getSystemService("locale");
               if (localeService != null) {
                  LocaleList localeList = Api33Impl.getApplicationLocales(localeService);
                  appLocales = new LocaleSet(new LocaleSetImpl(localeList));
               } else {
                  appLocales = LocaleSet.EMPTY;
               }
            } else {
               appLocales = LocaleSet.wrap(LocaleHelper.getLocales(localizedContext));
            }
            // Only on API 32 and earlier, and only when app locales exist, is a copied
            // Configuration with those locales used to create a new context, so the error title
            // resolves in those locales; the original context's configuration stays untouched.
            if (sdkInt <= 32 && !appLocales.impl.locales.isEmpty()) {
               Configuration configuration = new Configuration(localizedContext.getResources().getConfiguration());
               configuration.setLocales(appLocales.impl.locales);
               localizedContext = localizedContext.createConfigurationContext(configuration);
            }
            String errorTitle = localizedContext.getString(R.string.error_title);
            String errorValue = (String) errorMessage.getValue();
            composer.S(1244003344);
            boolean viewModelChanged = composer.i(viewModel);
            Object cachedDismissError = composer.H();
            if (viewModelChanged || cachedDismissError == empty) {
               cachedDismissError = new ClearErrorAction(viewModel, 0);
               composer.d0(cachedDismissError);
            }
            Function0 onDismissError = (Function0) cachedDismissError;
            composer.p(false);
            composer.S(1244006448);
            boolean viewModelChangedAgain = composer.i(viewModel);
            Object cachedConfirmError = composer.H();
            if (viewModelChangedAgain || cachedConfirmError == empty) {
               cachedConfirmError = new ClearErrorAction(viewModel, 1);
               composer.d0(cachedConfirmError);
            }
            Function0 onConfirmError = (Function0) cachedConfirmError;
            composer.p(false);
            AlertDialogs.show(errorTitle, errorValue, onDismissError, "Ok", onConfirmError, false, null, null, false,
                  composer, 100862976, 192);
         }
      }

      s0_2 recomposeScope = composer.r();
      if (recomposeScope != null) {
         // ComposeScreenInvoker stores the resolved view model, not the cecSdkViewModel argument,
         // so a later invocation receives the resolved instance.
         recomposeScope.d = new ComposeScreenInvoker(viewModel, finishActivity, imeiScreenIntent, cecScanningParentViewModel, $changed, 3);
      }
   }

   /**
    * Lays out the code-input body in a constraint layout: the caller's modifier is passed through
    * c_2.c with 1.0F, and a CodeInputBody holding the current text, the change callback and the
    * continue callback is the content. The body is skipped when all four slots hold their lower
    * value, bit 0 is clear and x() returns true.
    */
   public static final void u(String codeInput, Function1 onCodeInputChange, Function0 onContinueClicked,
         ComposeModifier modifier, androidx.compose.runtime.k_2 $composer, int $changed) {
      Intrinsics.checkNotNullParameter(codeInput, "codeInput");
      Intrinsics.checkNotNullParameter(onCodeInputChange, "onCodeInputChange");
      Intrinsics.checkNotNullParameter(onContinueClicked, "onContinueClicked");
      androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) $composer;
      composer.U(-793377224);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.g(codeInput) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= composer.i(onCodeInputChange) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         $dirty |= composer.i(onContinueClicked) ? 256 : 128;
      }

      // The modifier slot is computed inline: when the caller left bits 0xc00 clear, g(modifier)
      // chooses 2048 or 1024 before the 0x493 test.
      if (((($changed & 0xc00) == 0 ? $dirty | (composer.g(modifier) ? 2048 : 1024) : $dirty) & 0x493) == 1170 && composer.x()) {
         composer.N();
      } else {
         ComposeModifier modifier2 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
         composer.S(-1003410150);
         composer.S(212064437);
         composer.p(false);
         Density density = (Density) composer.k(PlatformLocals.density);
         Object cachedScope = composer.H();
         androidx.compose.runtime.V_2 empty = androidx.compose.runtime.j.a;
         if (cachedScope == empty) {
            cachedScope = new ConstraintScope(density);
            composer.d0(cachedScope);
         }
         ConstraintScope scope = (ConstraintScope) cachedScope;
         Object cachedLayoutScope = composer.H();
         if (cachedLayoutScope == empty) {
            cachedLayoutScope = new ConstraintLayoutScope();
            composer.d0(cachedLayoutScope);
         }
         ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) cachedLayoutScope;
         Object cachedRemeasure = composer.H();
         if (cachedRemeasure == empty) {
            cachedRemeasure = u_2.x(Boolean.FALSE);
            composer.d0(cachedRemeasure);
         }
         Z_2 remeasureRequested = (Z_2) cachedRemeasure;
         Object cachedMeasurer = composer.H();
         if (cachedMeasurer == empty) {
            cachedMeasurer = new ConstraintMeasurer(layoutScope);
            composer.d0(cachedMeasurer);
         }
         ConstraintMeasurer measurer = (ConstraintMeasurer) cachedMeasurer;
         Object cachedTracker = composer.H();
         if (cachedTracker == empty) {
            cachedTracker = u_2.w(Unit.INSTANCE, androidx.compose.runtime.V_2.z);
            composer.d0(cachedTracker);
         }
         Z_2 contentTracker = (Z_2) cachedTracker;
         boolean policyInputsChanged = composer.i(scope) | composer.e(257);
         Object cachedPolicy = composer.H();
         if (policyInputsChanged || cachedPolicy == empty) {
            cachedPolicy = new ConstraintMeasurePolicy(contentTracker, scope, measurer, remeasureRequested, 9);
            composer.d0(cachedPolicy);
         }
         LayoutPolicy measurePolicy = (LayoutPolicy) cachedPolicy;
         Object cachedInvalidator = composer.H();
         if (cachedInvalidator == empty) {
            cachedInvalidator = new ConstraintInvalidator(remeasureRequested, measurer, 9);
            composer.d0(cachedInvalidator);
         }
         Function0 onHelpersChanged = (Function0) cachedInvalidator;
         boolean scopeChanged = composer.i(scope);
         Object cachedSemantics = composer.H();
         if (scopeChanged || cachedSemantics == empty) {
            cachedSemantics = new ConstraintSemantics(scope, 9);
            composer.d0(cachedSemantics);
         }
         ComposeLayoutHost.layout(SemanticsModifiers.semantics(modifier2, false, (Function1) cachedSemantics),
               ComposableLambdas.rememberLambda(1200550679, new CodeInputBody(contentTracker, layoutScope, onHelpersChanged,
                     codeInput, onCodeInputChange, onContinueClicked), composer),
               measurePolicy, composer, 48);
         composer.p(false);
      }

      s0_2 recomposeScope = composer.r();
      if (recomposeScope != null) {
         recomposeScope.d = new ComposeScreenInvoker(codeInput, onCodeInputChange, onContinueClicked, modifier, $changed, 4);
      }
   }

   /**
    * Same constraint-layout structure as u, with CecScanningBody as content receiving showPreview,
    * the scanner-request callback and the barcode callback; the showPreview slot comes from h
    * instead of g.
    */
   public static final void v(boolean showPreview, Function1 onBarcodeScanned, Function0 onRequestScanner,
         ComposeModifier modifier, androidx.compose.runtime.k_2 $composer, int $changed) {
      Intrinsics.checkNotNullParameter(onBarcodeScanned, "onBarcodeScanned");
      Intrinsics.checkNotNullParameter(onRequestScanner, "onRequestScanner");
      androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) $composer;
      composer.U(4692606);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.h(showPreview) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }
      if (($changed & 0x30) == 0) {
         $dirty |= composer.i(onBarcodeScanned) ? 32 : 16;
      }
      if (($changed & 0x180) == 0) {
         $dirty |= composer.i(onRequestScanner) ? 256 : 128;
      }

      if (((($changed & 0xc00) == 0 ? $dirty | (composer.g(modifier) ? 2048 : 1024) : $dirty) & 0x493) == 1170 && composer.x()) {
         composer.N();
      } else {
         ComposeModifier modifier2 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
         composer.S(-1003410150);
         composer.S(212064437);
         composer.p(false);
         Density density = (Density) composer.k(PlatformLocals.density);
         Object cachedScope = composer.H();
         androidx.compose.runtime.V_2 empty = androidx.compose.runtime.j.a;
         if (cachedScope == empty) {
            cachedScope = new ConstraintScope(density);
            composer.d0(cachedScope);
         }
         ConstraintScope scope = (ConstraintScope) cachedScope;
         Object cachedLayoutScope = composer.H();
         if (cachedLayoutScope == empty) {
            cachedLayoutScope = new ConstraintLayoutScope();
            composer.d0(cachedLayoutScope);
         }
         ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) cachedLayoutScope;
         Object cachedRemeasure = composer.H();
         if (cachedRemeasure == empty) {
            cachedRemeasure = u_2.x(Boolean.FALSE);
            composer.d0(cachedRemeasure);
         }
         Z_2 remeasureRequested = (Z_2) cachedRemeasure;
         Object cachedMeasurer = composer.H();
         if (cachedMeasurer == empty) {
            cachedMeasurer = new ConstraintMeasurer(layoutScope);
            composer.d0(cachedMeasurer);
         }
         ConstraintMeasurer measurer = (ConstraintMeasurer) cachedMeasurer;
         Object cachedTracker = composer.H();
         if (cachedTracker == empty) {
            cachedTracker = u_2.w(Unit.INSTANCE, androidx.compose.runtime.V_2.z);
            composer.d0(cachedTracker);
         }
         Z_2 contentTracker = (Z_2) cachedTracker;
         boolean policyInputsChanged = composer.i(scope) | composer.e(257);
         Object cachedPolicy = composer.H();
         if (policyInputsChanged || cachedPolicy == empty) {
            cachedPolicy = new ConstraintMeasurePolicy(contentTracker, scope, measurer, remeasureRequested, 10);
            composer.d0(cachedPolicy);
         }
         LayoutPolicy measurePolicy = (LayoutPolicy) cachedPolicy;
         Object cachedInvalidator = composer.H();
         if (cachedInvalidator == empty) {
            cachedInvalidator = new ConstraintInvalidator(remeasureRequested, measurer, 10);
            composer.d0(cachedInvalidator);
         }
         Function0 onHelpersChanged = (Function0) cachedInvalidator;
         boolean scopeChanged = composer.i(scope);
         Object cachedSemantics = composer.H();
         if (scopeChanged || cachedSemantics == empty) {
            cachedSemantics = new ConstraintSemantics(scope, 10);
            composer.d0(cachedSemantics);
         }
         ComposeLayoutHost.layout(SemanticsModifiers.semantics(modifier2, false, (Function1) cachedSemantics),
               ComposableLambdas.rememberLambda(1200550679, new CecScanningBody(contentTracker, layoutScope, onHelpersChanged,
                     showPreview, onRequestScanner, onBarcodeScanned), composer),
               measurePolicy, composer, 48);
         composer.p(false);
      }

      s0_2 recomposeScope = composer.r();
      if (recomposeScope != null) {
         // ImeiScreenLambda captures all four arguments and $changed in d.
         recomposeScope.d = new ImeiScreenLambda(showPreview, onBarcodeScanned, onRequestScanner, modifier, $changed);
      }
   }

   /**
    * Wraps the array in an EnumEntryListImpl; a null array throws from checkNotNullParameter
    * before construction.
    */
   public static final EnumEntryListImpl enumEntries(Enum[] enumArr) {
      Intrinsics.checkNotNullParameter(enumArr, "entries");
      return new EnumEntryListImpl(enumArr);
   }

   /**
    * True when both references are the same object, including both null, or when a is non-null and
    * a.equals(b); a null a with a non-null b gives false without calling equals.
    */
   public static boolean nullSafeEquals(Object a, Object b) {
      if (a != b) {
         if (a == null || !a.equals(b)) {
            return false;
         }
      }
      return true;
   }

   /**
    * Returns the line whose vertical bounds, widened by the slop, contain y, provided x lies
    * between -slop and width + slop; otherwise -1. Without a ViewConfig the slop is zero. With
    * slop 8, top 20 and bottom 40, y 14 still hits the line while y 49 misses.
    */
   public static final int y(RelativeSmoothQuadTo paragraphs, long position, ViewConfig viewConfig) {
      float slop;
      if (viewConfig != null) {
         slop = viewConfig.slop();
      } else {
         slop = 0.0F;
      }
      // The position holds x float bits in the high half and y in the low half; the line is chosen
      // from y alone, then both axes are checked against it.
      int yBits = (int) (0xffffffffL & position);
      int line = paragraphs.lineForVerticalPosition(Float.intBitsToFloat(yBits));
      if (!(Float.intBitsToFloat(yBits) < paragraphs.lineTop(line) - slop)
            && !(Float.intBitsToFloat(yBits) > paragraphs.lineBottom(line) + slop)) {
         int xBits = (int) (position >> 32);
         if (!(Float.intBitsToFloat(xBits) < -slop) && !(Float.intBitsToFloat(xBits) > paragraphs.width + slop)) {
            return line;
         }
      }
      return -1;
   }

   /**
    * Looks the key up in the configuration's props map; a missing key gives null.
    */
   public static final Object z(SemanticsConfig config, SemanticsKey key) {
      Object value = config.props.get(key);
      return value == null ? null : value;
   }

   /**
    * Does nothing by default; subclasses may override it to act on the window.
    */
   public void k(Window window) {
   }

   public abstract void H(int p0);

   public abstract void I(Typeface p0, boolean p1);

   public abstract void J(SystemBarStyle p0, SystemBarStyle p1, Window p2, View p3, boolean p4, boolean p5);

   /**
    * Throws the throwable under the unchecked generic type T, so checked exceptions escape without
    * a throws clause at call sites; the RuntimeException return type only lets callers write throw
    * sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
