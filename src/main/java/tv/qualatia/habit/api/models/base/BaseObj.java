/*
 * Empty root type that makes every subclass a java.io.Serializable without adding members.
 */
package tv.qualatia.habit.api.models.base;

import java.io.Serializable;

public class BaseObj  implements Serializable {
}
