package com.telroZa.Model;
