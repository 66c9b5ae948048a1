package app.location

import app.cart.model.HubDetail

/** A hub lookup's result: the hub found for a coordinate. */
data class HubDetailHolder(val hubDetail: HubDetail)
