/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.landeza.integrate.bean;

public class InviteParams {
}
