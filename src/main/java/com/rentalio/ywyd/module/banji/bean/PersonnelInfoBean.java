/*
 * An empty serializable type with no fields or methods, so it carries no data.
 */
package com.rentalio.ywyd.module.banji.bean;

import java.io.Serializable;

public class PersonnelInfoBean implements Serializable {
}
