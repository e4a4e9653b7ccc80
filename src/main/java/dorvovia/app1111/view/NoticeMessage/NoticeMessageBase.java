/*
 * Declares an empty abstract base type with no members or behavior.
 */
package dorvovia.app1111.view.NoticeMessage;

public abstract class NoticeMessageBase {
}
